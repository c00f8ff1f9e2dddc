/*
 * Maps MatchHistoryModel objects to rows of the MATCH_HISTORY_MODEL table. Properties gives each
 * field an ordinal. That ordinal is the cursor column index read in readEntity, and the ordinal
 * plus one is the statement parameter index written in bindValues. Properties, createTable,
 * bindValues and readEntity must therefore keep the same column order. AbstractDao runs inserts,
 * updates and loads through these overrides, with id as the key.
 */
package com.daltatix.bonbon.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltatix.bonbon.Model.model.MatchHistoryModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MatchHistoryModelDao extends AbstractDao<MatchHistoryModel, Long> {

    /**
     * This is the table name spelled out in the SQL strings below.
     */
    public static final String TABLENAME = "MATCH_HISTORY_MODEL";

    /**
     * Properties of entity MatchHistoryModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key column "_id". Ordinals 1 to 10 follow the column order in
         * createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property MyAccount = new Property(2, String.class, "myAccount", false, "MY_ACCOUNT");
        public final static Property State = new Property(3, int.class, "state", false, "STATE");
        public final static Property MyState = new Property(4, int.class, "myState", false, "MY_STATE");
        public final static Property Sex = new Property(5, int.class, "sex", false, "SEX");
        public final static Property Tables = new Property(6, String.class, "tables", false, "TABLES");
        /**
         * Holds epoch milliseconds. MatchHistoryManager compares it with System.currentTimeMillis
         * minus seven minutes to tell running matches from history.
         */
        public final static Property CreateTime = new Property(7, long.class, "createTime", false, "CREATE_TIME");
        /**
         * Boolean fields are stored as the integers 1 and 0.
         */
        public final static Property IsMute = new Property(8, boolean.class, "isMute", false, "IS_MUTE");
        public final static Property IsRed = new Property(9, boolean.class, "isRed", false, "IS_RED");
        public final static Property Portrait = new Property(10, String.class, "portrait", false, "PORTRAIT");
    }


    public MatchHistoryModelDao(DaoConfig config) {
        super(config);
    }

    public MatchHistoryModelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns for primitive fields are NOT NULL, while the id and string columns may be NULL.
        // AUTOINCREMENT lets SQLite assign the id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"MATCH_HISTORY_MODEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"ACCOUNT\" TEXT ," + // 1: account
                "\"MY_ACCOUNT\" TEXT ," + // 2: myAccount
                "\"STATE\" INTEGER NOT NULL ," + // 3: state
                "\"MY_STATE\" INTEGER NOT NULL ," + // 4: myState
                "\"SEX\" INTEGER NOT NULL ," + // 5: sex
                "\"TABLES\" TEXT ," + // 6: tables
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 7: createTime
                "\"IS_MUTE\" INTEGER NOT NULL ," + // 8: isMute
                "\"IS_RED\" INTEGER NOT NULL ," + // 9: isRed
                "\"PORTRAIT\" TEXT);"); // 10: portrait
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATCH_HISTORY_MODEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MatchHistoryModel entity) {
        // Clearing comes first because the nullable fields below are bound only when non-null. A
        // skipped parameter then inserts NULL instead of a value left over from the previous
        // entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so the insert gets a newly generated id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }

        String myAccount = entity.getMyAccount();
        if (myAccount != null) {
            stmt.bindString(3, myAccount);
        }
        // The parameter index is the property ordinal plus one, e.g. state has ordinal 3 and binds
        // at 4.
        stmt.bindLong(4, entity.getState());
        stmt.bindLong(5, entity.getMyState());
        stmt.bindLong(6, entity.getSex());

        String tables = entity.getTables();
        if (tables != null) {
            stmt.bindString(7, tables);
        }
        stmt.bindLong(8, entity.getCreateTime());
        // true binds 1 and false binds 0, and readEntity turns any non-zero value back into true.
        stmt.bindLong(9, entity.getIsMute() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsRed() ? 1L: 0L);

        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(11, portrait);
        }
    }

    /**
     * These are the same bindings for the platform SQLiteStatement, so any change must be made to
     * both variants.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MatchHistoryModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String account = entity.getAccount();
        if (account != null) {
            stmt.bindString(2, account);
        }

        String myAccount = entity.getMyAccount();
        if (myAccount != null) {
            stmt.bindString(3, myAccount);
        }
        stmt.bindLong(4, entity.getState());
        stmt.bindLong(5, entity.getMyState());
        stmt.bindLong(6, entity.getSex());

        String tables = entity.getTables();
        if (tables != null) {
            stmt.bindString(7, tables);
        }
        stmt.bindLong(8, entity.getCreateTime());
        stmt.bindLong(9, entity.getIsMute() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsRed() ? 1L: 0L);

        String portrait = entity.getPortrait();
        if (portrait != null) {
            stmt.bindString(11, portrait);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from the row's first column at offset, and a NULL id reads as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MatchHistoryModel readEntity(Cursor cursor, int offset) {
        // Every index is shifted by offset, e.g. with offset 5 the account is read from column 6.
        MatchHistoryModel entity = new MatchHistoryModel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getInt(offset + 3),
            cursor.getInt(offset + 4),
            cursor.getInt(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.getLong(offset + 7),
            cursor.getShort(offset + 8) != 0,
            cursor.getShort(offset + 9) != 0,
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10)
        );
        return entity;
    }

    /**
     * Refills an existing entity in place, using the same column layout as the constructor path
     * above.
     */
    @Override
    public void readEntity(Cursor cursor, MatchHistoryModel entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMyAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setState(cursor.getInt(offset + 3));
        entity.setMyState(cursor.getInt(offset + 4));
        entity.setSex(cursor.getInt(offset + 5));
        entity.setTables(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.getLong(offset + 7));
        entity.setIsMute(cursor.getShort(offset + 8) != 0);
        entity.setIsRed(cursor.getShort(offset + 9) != 0);
        entity.setPortrait(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    @Override
    protected final Long updateKeyAfterInsert(MatchHistoryModel entity, long rowId) {
        // The new row id is written back to the object, so it can later be updated or deleted by
        // key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MatchHistoryModel entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MatchHistoryModel entity) {
        // An entity without an id counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows entities of this type to be updated by key.
        return true;
    }

}
