// Stand-in for the app engine's native module base class: the members its modules call.
package com.uzmap.pkg.uzcore.uzmodule;

import android.app.Activity;
import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {

    private final UZWebView webView;

    public UZModule(UZWebView webView) {
        this.webView = webView;
    }

    public Activity context() {
        return webView.getActivity();
    }

    /**
     * The request starts on the host Activity, and nothing in this stub ever calls this module's
     * onActivityResult with the result.
     */
    public void startActivityForResult(Intent intent, int requestCode) {
        context().startActivityForResult(intent, requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void onClean() {
    }

    public void runOnUiThread(Runnable action) {
        context().runOnUiThread(action);
    }
}
