package com.uzmap.pkg.a.h;

import android.util.Log;
import android.webkit.ConsoleMessage;

public class ConsoleLogger
{
    // Maps a console message level to an android.util.Log priority.
    public static int toLevelInt(ConsoleMessage.MessageLevel messageLevel) {
        // INFO is the fallback. TIP shares DEBUG's priority, so TIP does not survive a round trip:
        // toMessageLevel(Log.DEBUG) gives DEBUG.
        int level = Log.INFO;
        switch(messageLevel) {
        case DEBUG:
            level = Log.DEBUG;
            break;
        case ERROR:
            level = Log.ERROR;
            break;
        case LOG:
            level = Log.INFO;
            break;
        case TIP:
            level = Log.DEBUG;
            break;
        case WARNING:
            level = Log.WARN;
        }

        return level;
    }

    // Maps an android.util.Log priority back to a console message level.
    public static ConsoleMessage.MessageLevel toMessageLevel(int level) {
        ConsoleMessage.MessageLevel messageLevel;
        // Priorities other than DEBUG, WARN and ERROR, such as VERBOSE or ASSERT, fall back to LOG.
        switch(level) {
        case Log.DEBUG:
            messageLevel = ConsoleMessage.MessageLevel.DEBUG;
            break;
        case Log.INFO:
        default:
            messageLevel = ConsoleMessage.MessageLevel.LOG;
            break;
        case Log.WARN:
            messageLevel = ConsoleMessage.MessageLevel.WARNING;
            break;
        case Log.ERROR:
            messageLevel = ConsoleMessage.MessageLevel.ERROR;
        }

        return messageLevel;
    }

    public static void log(int level, String message) {
        // Like toMessageLevel, any priority other than DEBUG, WARN or ERROR is logged at info. All of
        // these use the tag "app3c".
        switch(level) {
        case Log.DEBUG:
            debug("app3c", message);
            break;
        case Log.INFO:
        default:
            info("app3c", message);
            break;
        case Log.WARN:
            warn("app3c", message);
            break;
        case Log.ERROR:
            error("app3c", message);
        }

    }

    public static void warn(String message) {
        warn("acw", message);
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
