package com.uzmap.pkg.a.h;

import android.util.Log;
import android.webkit.ConsoleMessage;

public class ConsoleLogger
{
    // Maps a console message level to an android.util.Log priority.
    public static int toLevelInt(ConsoleMessage.MessageLevel messageLevel) {
        // 4 (INFO) is the fallback. TIP shares DEBUG's 3, so TIP does not survive a round trip:
        // toMessageLevel(3) gives DEBUG.
        int level = 4;
        switch(messageLevel) {
        case DEBUG:
            level = 3;
            break;
        case ERROR:
            level = 6;
            break;
        case LOG:
            level = 4;
            break;
        case TIP:
            level = 3;
            break;
        case WARNING:
            level = 5;
        }

        return level;
    }

    // Maps an android.util.Log priority back to a console message level.
    public static ConsoleMessage.MessageLevel toMessageLevel(int level) {
        ConsoleMessage.MessageLevel messageLevel;
        // Priorities other than 3, 5 and 6, such as 2 (VERBOSE) or 7 (ASSERT), fall back to LOG.
        switch(level) {
        case 3:
            messageLevel = ConsoleMessage.MessageLevel.DEBUG;
            break;
        case 4:
        default:
            messageLevel = ConsoleMessage.MessageLevel.LOG;
            break;
        case 5:
            messageLevel = ConsoleMessage.MessageLevel.WARNING;
            break;
        case 6:
            messageLevel = ConsoleMessage.MessageLevel.ERROR;
        }

        return messageLevel;
    }

    public static void log(int level, String message) {
        // Like toMessageLevel, any priority other than 3, 5 or 6 is logged at info. All of these
        // use the tag "app3c".
        switch(level) {
        case 3:
            debug("app3c", message);
            break;
        case 4:
        default:
            info("app3c", message);
            break;
        case 5:
            warn("app3c", message);
            break;
        case 6:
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
