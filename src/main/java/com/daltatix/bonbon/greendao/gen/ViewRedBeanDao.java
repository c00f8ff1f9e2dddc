/*
 * Maps ViewRedBean entities to rows of the VIEW_RED_BEAN table through greenDAO. The table has
 * four columns: an autoincrement _id key, two required integers and a nullable text column.
 * createTable and dropTable manage the schema. bindValues writes an entity's fields into a
 * statement in column order, and readKey and both readEntity methods read them back from a cursor
 * starting at a given column offset. After an insert, updateKeyAfterInsert stores the new row id
 * on the entity.
 */
package com.daltatix.bonbon.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltatix.bonbon.Model.bean.ViewRedBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ViewRedBeanDao extends AbstractDao<ViewRedBean, Long> {

    public static final String TABLENAME = "VIEW_RED_BEAN";

    /**
     * Properties of entity ViewRedBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal. The cursor readers use it as an offset, and
         * the bind calls use it plus one as the index. Only Id is the primary key, and it is
         * stored in column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ViewTag = new Property(1, int.class, "viewTag", false, "VIEW_TAG");
        public final static Property RedNumber = new Property(2, int.class, "redNumber", false, "RED_NUMBER");
        public final static Property Accid = new Property(3, String.class, "accid", false, "ACCID");
    }


    public ViewRedBeanDao(DaoConfig config) {
        super(config);
    }
    
    public ViewRedBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and its index are created only when absent, so the
        // call can run again on an existing database.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on ACCID and VIEW_TAG rejects a second row with the same pair. As in
        // any SQLite unique index, rows whose ACCID is NULL never collide with each other.
        db.execSQL("CREATE TABLE " + constraint + "\"VIEW_RED_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"VIEW_TAG\" INTEGER NOT NULL ," + // 1: viewTag
                "\"RED_NUMBER\" INTEGER NOT NULL ," + // 2: redNumber
                "\"ACCID\" TEXT);"); // 3: accid
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_VIEW_RED_BEAN_ACCID_VIEW_TAG" +
                " ON \"VIEW_RED_BEAN\"" +
                " (\"ACCID\" ASC,\"VIEW_TAG\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIEW_RED_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ViewRedBean entity) {
        // Statements are reused, so clearing stops a previous entity's id or accid from staying
        // bound when this entity's value is null.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound, which means NULL, so SQLite assigns the next rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getViewTag());
        stmt.bindLong(3, entity.getRedNumber());
 
        String accid = entity.getAccid();
        if (accid != null) {
            stmt.bindString(4, accid);
        }
    }

    /**
     * Same binding as the method above, for the plain Android statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ViewRedBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getViewTag());
        stmt.bindLong(3, entity.getRedNumber());
 
        String accid = entity.getAccid();
        if (accid != null) {
            stmt.bindString(4, accid);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column, so the key sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ViewRedBean readEntity(Cursor cursor, int offset) {
        // Cursor columns must follow the Property ordinals. viewTag and redNumber use getInt with
        // no null check because their columns are NOT NULL.
        ViewRedBean entity = new ViewRedBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // viewTag
            cursor.getInt(offset + 2), // redNumber
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // accid
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ViewRedBean entity, int offset) {
        // Overwrites every field of an existing entity, and sets id and accid back to null when
        // their columns are NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setViewTag(cursor.getInt(offset + 1));
        entity.setRedNumber(cursor.getInt(offset + 2));
        entity.setAccid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ViewRedBean entity, long rowId) {
        // The insert's rowId becomes the entity's id, because an INTEGER PRIMARY KEY column like
        // _id is SQLite's rowid.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ViewRedBean entity) {
        // A null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ViewRedBean entity) {
        // Unlike getKey, this expects a non-null entity; an entity whose id is null has no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for this entity type.
        return true;
    }
    
}
