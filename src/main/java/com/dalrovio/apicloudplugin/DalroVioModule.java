/*
 * Exposes two script-callable methods that fetch attribution data (install and wake-up) from the
 * DalroVio SDK and return it to the calling script. Each SDK callback builds one result shape
 * through extractToResult: a code, a message and a data object holding paramsData, resumePage and
 * channel.
 */
package com.dalrovio.apicloudplugin;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.DalroVio;
import cn.net.shoot.sharetracesdk.DalroVioInstallListener;
import cn.net.shoot.sharetracesdk.DalroVioWakeUpListener;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import org.json.JSONObject;

public class DalroVioModule extends UZModule {

    private static final String TAG = "DalroVioModule";

    public DalroVioModule(UZWebView webView) {
        super(webView);
    }

    public void jsmethod_getInstallTrace(final UZModuleContext moduleContext) {
        Log.e(TAG, "start dalrovio getInstallTrace #########");
        // The result arrives later through the listener. Failures are also sent through success(),
        // so the script must check code: 200 on success, -1 when the SDK passes null data,
        // otherwise the SDK's own error code.
        DalroVio.getInstallTrace(new DalroVioInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                if (appData == null) {
                    JSONObject resultJson = extractToResult(-1, "Extract data fail.", "", "", "");
                    moduleContext.success(resultJson);
                } else {
                    JSONObject resultJson = extractToResult(200, "Success", appData.getParamsData(), appData.getResumePage(), appData.getChannel());
                    moduleContext.success(resultJson);
                }
            }

            @Override
            public void onError(int error, String message) {
                JSONObject resultJson = extractToResult(error, message, "", "", "");
                moduleContext.success(resultJson);
            }
        });
    }

    public void jsmethod_getWakeupTrace(final UZModuleContext moduleContext) {
        // "iosUrl" takes priority over "data". If both are empty, the method returns without
        // calling moduleContext, so the script gets no reply.
        String wakeupUrl = moduleContext.optString("iosUrl");
        if (TextUtils.isEmpty(wakeupUrl)) {
            wakeupUrl = moduleContext.optString("data");
        }
        if (TextUtils.isEmpty(wakeupUrl)) {
            return;
        }

        Uri data = Uri.parse(wakeupUrl);
        // Wraps the parsed link in an Intent with an empty action, so the SDK can read the URI as
        // the intent's data.
        Intent intent = new Intent("", data);
        DalroVio.getWakeUpTrace(intent, new DalroVioWakeUpListener() {
            @Override
            public void onWakeUp(AppData appData) {
                if (appData == null) {
                    JSONObject resultJson = extractToResult(-1, "Extract data fail.", "", "", "");
                    moduleContext.success(resultJson);
                } else {
                    JSONObject resultJson = extractToResult(200, "Success", appData.getParamsData(), appData.getResumePage(), appData.getChannel());
                    moduleContext.success(resultJson);
                }
            }
        });
    }

    /**
     * If building the JSON throws, the error is logged and the partly filled object is still
     * returned, so callers always get a non-null object.
     */
    private JSONObject extractToResult(int code, String msg, String paramsData, String resumePage, String channel) {
        JSONObject resultJson = new JSONObject();

        try {
            resultJson.put("code", code);
            resultJson.put("msg", msg);
            JSONObject dataJson = new JSONObject();
            dataJson.put("paramsData", defaultValue(paramsData));
            dataJson.put("resumePage", defaultValue(resumePage));
            dataJson.put("channel", defaultValue(channel));
            resultJson.put("data", dataJson);
        } catch (Throwable e) {
            Log.e(TAG, "extractToResult error, " + e.getMessage());
        }

        return resultJson;
    }

    /**
     * Turns null into "", so all three data keys are always present, because JSONObject.put with a
     * null value removes the key.
     */
    private String defaultValue(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
