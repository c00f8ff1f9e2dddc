package com.daltatix.bonbon.db;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Red dots: each push counts under its type and on the home notice dot; clearing one type keeps the rest. */
@RunWith(RobolectricTestRunner.class)
public class HomeRedManagerTest {
    @Test
    public void pushCountsByTypeAndOnHomeDot() {
        HomeRedManager red = DaoUtils.getInstanceHomeRedManager();
        red.addJPushMessageRedCountByType("1");
        red.addJPushMessageRedCountByType("1");
        red.addJPushMessageRedCountByType("3");
        assertEquals(2, red.queryJPushMessageRedCountByType("1"));
        assertEquals(3, red.queryViewRedByType(10).getRedNumber());
        red.clearJPushMessageRedCountByType("1");
        assertEquals(0, red.queryJPushMessageRedCountByType("1"));
        assertEquals(1, red.queryJPushMessageRedCountByType("3"));
        red.setRedClearByType(10);
        assertEquals(0, red.queryViewRedByType(10).getRedNumber());
    }
}
