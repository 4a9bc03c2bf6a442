// Stand-in for the attribution SDK, an attribution service that can't be had here: its traces are
// the query parameters of links. The service's record of the link opened before the install is
// the setting dalrovio.installLink.
package cn.net.shoot.sharetracesdk;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class DalroVio {

    private static String appKey;

    public static void init(Application application, String appKey) {
        DalroVio.appKey = appKey;
    }

    public static void getInstallTrace(DalroVioInstallListener listener) {
        if (TextUtils.isEmpty(appKey)) {
            listener.onError(401, "No app key: init was not called with one.");
            return;
        }
        String link = System.getProperty("dalrovio.installLink");
        listener.onInstall(link == null ? null : trace(Uri.parse(link)));
    }

    public static void getWakeUpTrace(Intent intent, DalroVioWakeUpListener listener) {
        listener.onWakeUp(trace(intent.getData()));
    }

    // The link's paramsData, resumePage and channel; null when it has none of them.
    private static AppData trace(Uri link) {
        String paramsData = link.getQueryParameter("paramsData");
        String resumePage = link.getQueryParameter("resumePage");
        String channel = link.getQueryParameter("channel");
        if (paramsData == null && resumePage == null && channel == null) {
            return null;
        }
        return new AppData(paramsData, resumePage, channel);
    }
}
