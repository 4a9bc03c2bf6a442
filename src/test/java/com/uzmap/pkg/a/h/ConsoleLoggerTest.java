/*
 * Pins ConsoleLogger's mapping between web-console MessageLevels and android.util.Log priorities
 * in both directions. It also checks, through ShadowLog, that log writes under the tag app3c and
 * warn under acw.
 */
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
        assertEquals(Log.DEBUG, ConsoleLogger.toLevelInt(MessageLevel.DEBUG));
        // TIP has no priority of its own and shares DEBUG.
        assertEquals(Log.DEBUG, ConsoleLogger.toLevelInt(MessageLevel.TIP));
        assertEquals(Log.INFO, ConsoleLogger.toLevelInt(MessageLevel.LOG));
        assertEquals(Log.WARN, ConsoleLogger.toLevelInt(MessageLevel.WARNING));
        assertEquals(Log.ERROR, ConsoleLogger.toLevelInt(MessageLevel.ERROR));
        assertEquals(MessageLevel.DEBUG, ConsoleLogger.toMessageLevel(Log.DEBUG));
        assertEquals(MessageLevel.LOG, ConsoleLogger.toMessageLevel(Log.INFO));
        assertEquals(MessageLevel.WARNING, ConsoleLogger.toMessageLevel(Log.WARN));
        assertEquals(MessageLevel.ERROR, ConsoleLogger.toMessageLevel(Log.ERROR));
        // Priorities with no level of their own, VERBOSE and ASSERT, fall back to LOG.
        assertEquals(MessageLevel.LOG, ConsoleLogger.toMessageLevel(Log.VERBOSE));
        assertEquals(MessageLevel.LOG, ConsoleLogger.toMessageLevel(Log.ASSERT));
    }

    @Test
    public void logWritesAtThePriorityWithTagApp3c() {
        int[] levels = {Log.DEBUG, Log.WARN, Log.ERROR, Log.ASSERT};
        // ASSERT is written at INFO, the priority of LOG.
        int[] priorities = {Log.DEBUG, Log.WARN, Log.ERROR, Log.INFO};
        for (int level : levels) {
            ConsoleLogger.log(level, "message " + level);
        }
        ConsoleLogger.warn("warning");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("app3c");
        // Exactly four entries, in call order, so warn's message isn't written under app3c.
        assertEquals(levels.length, logs.size());
        for (int i = 0; i < levels.length; i++) {
            assertEquals(priorities[i], logs.get(i).type);
            assertEquals("message " + levels[i], logs.get(i).msg);
        }
        // warn writes at WARN under its own tag.
        assertEquals(Log.WARN, ShadowLog.getLogsForTag("acw").get(0).type);
    }
}
