package com.daltatix.bonbon.Util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilTest {

    /** The match chat's countdown shows minutes and seconds of the time left. */
    @Test
    public void countdownShowsMinutesAndSeconds() {
        assertEquals("07:00", TimeUtil.setTimeShow(7 * 60 * 1000));
        assertEquals("01:05", TimeUtil.setTimeShow(65_000));
        assertEquals("12:30", TimeUtil.setTimeShow(750_000));
    }
}
