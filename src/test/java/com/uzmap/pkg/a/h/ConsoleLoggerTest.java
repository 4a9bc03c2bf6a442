package com.uzmap.pkg.a.h;

import static org.junit.Assert.assertEquals;

import android.util.Log;
import android.webkit.ConsoleMessage.MessageLevel;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ConsoleLoggerTest {

    @Test
    public void levelsMapToPrioritiesAndBack() {
        assertEquals(3, ConsoleLogger.toLevelInt(MessageLevel.DEBUG));
        assertEquals(3, ConsoleLogger.toLevelInt(MessageLevel.TIP));
        assertEquals(4, ConsoleLogger.toLevelInt(MessageLevel.LOG));
        assertEquals(5, ConsoleLogger.toLevelInt(MessageLevel.WARNING));
        assertEquals(6, ConsoleLogger.toLevelInt(MessageLevel.ERROR));
        assertEquals(MessageLevel.DEBUG, ConsoleLogger.toMessageLevel(3));
        assertEquals(MessageLevel.LOG, ConsoleLogger.toMessageLevel(4));
        assertEquals(MessageLevel.WARNING, ConsoleLogger.toMessageLevel(5));
        assertEquals(MessageLevel.ERROR, ConsoleLogger.toMessageLevel(6));
        assertEquals(MessageLevel.LOG, ConsoleLogger.toMessageLevel(2));
        assertEquals(MessageLevel.LOG, ConsoleLogger.toMessageLevel(7));
    }

    @Test
    public void logWritesAtThePriorityWithTagApp3c() {
        int[] levels = {3, 5, 6, 7};
        int[] priorities = {Log.DEBUG, Log.WARN, Log.ERROR, Log.INFO};
        for (int level : levels) {
            ConsoleLogger.log(level, "message " + level);
        }
        ConsoleLogger.warn("warning");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("app3c");
        assertEquals(levels.length, logs.size());
        for (int i = 0; i < levels.length; i++) {
            assertEquals(priorities[i], logs.get(i).type);
            assertEquals("message " + levels[i], logs.get(i).msg);
        }
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("acw").get(0).type);
    }
}
