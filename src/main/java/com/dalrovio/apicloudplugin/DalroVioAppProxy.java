package com.dalrovio.apicloudplugin;

import android.app.Application;
import android.content.Context;

import cn.net.shoot.sharetracesdk.DalroVio;

import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;

/**
 * Initializes the DalroVio SDK once, when the app starts, using the app key from the dalrovio
 * feature config.
 */
public class DalroVioAppProxy extends ApplicationDelegate {

    @Override
    public void onApplicationCreate(Context context, AppInfo appInfo) {
        super.onApplicationCreate(context, appInfo);
        String appKey = appInfo.getFeatureValue("dalrovio", "com.dalrovio.APP_KEY");
        DalroVio.init((Application) context.getApplicationContext(), appKey);
    }
}
