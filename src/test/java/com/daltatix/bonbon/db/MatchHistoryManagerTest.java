/*
 * Seeds the match history store for one signed-in account with three records placed on either side
 * of the running/ended split, then checks both queries, an update made by inserting a loaded
 * record again, and that a different account sees none of them.
 */
package com.daltatix.bonbon.db;

import static org.junit.Assert.assertEquals;

import com.daltatix.bonbon.Model.model.MatchHistoryModel;
import com.daltatix.bonbon.Util.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A match runs for 7 minutes while undecided; then, or once decided, it is history. Records belong to the user. */
@RunWith(RobolectricTestRunner.class)
public class MatchHistoryManagerTest {
    @Test
    public void runningAndEndedMatchesOfTheUser() {
        MatchHistoryManager matches = DaoUtils.getInstanceMatchHistory();
        SPUtil.setAccid("me");
        long now = System.currentTimeMillis();
        matches.insertMatchHistoryModel(match("a", 0, now));
        // Undecided but 8 minutes old, past the 7-minute window, so it counts as ended.
        matches.insertMatchHistoryModel(match("b", 0, now - 8 * 60 * 1000));
        // Fresh but decided (state 1), so it is ended too: running holds only a, ended holds b and
        // c.
        matches.insertMatchHistoryModel(match("c", 1, now));
        assertEquals("a", matches.queryMatchingHistoryModel().get(0).getAccount());
        assertEquals(1, matches.queryMatchingHistoryModel().size());
        assertEquals(2, matches.queryMatchedHistoryModel().size());

        MatchHistoryModel a = matches.queryMatchHistoryModel("a");
        a.setMyState(2);
        // Inserting the loaded record again replaces it rather than adding a fourth: a is decided
        // now, so nothing is running and the total stays 3.
        matches.insertMatchHistoryModel(a);
        assertEquals(0, matches.queryMatchingHistoryModel().size());
        assertEquals(3, matches.queryAll().size());

        // Queries filter on the current accid, so switching it hides all three records.
        SPUtil.setAccid("other");
        assertEquals(0, matches.queryAll().size());
    }

    private static MatchHistoryModel match(String account, int myState, long createTime) {
        MatchHistoryModel m = new MatchHistoryModel();
        m.setAccount(account);
        m.setMyState(myState);
        m.setCreateTime(createTime);
        return m;
    }
}
