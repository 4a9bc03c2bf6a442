// The start: plays the app engine's part for this code under Robolectric, and no more.
// mvn -q test-compile exec:java -Dexec.args="MODULE METHOD [PARAMS]" [-Dconfig=config.xml]
package com.uzmap.pkg.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.webkit.ConsoleMessage;

import com.uzmap.pkg.a.h.ConsoleLogger;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.AppInfo;
import com.uzmap.pkg.uzcore.uzmodule.ApplicationDelegate;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs as a JUnit test so the Android classes work under Robolectric; main starts it through
 * JUnitCore, and tests call its static methods directly.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    public static void main(String[] args) {
        // JUnitCore passes nothing to a test method, so the arguments travel in a system property,
        // one per line, and run splits them again at each newline.
        System.setProperty("host.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(HostExample.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // Sends android.util.Log output to stdout, so the answer that call logs is printed.
        ShadowLog.stream = System.out;
        String[] args = System.getProperty("host.args").split("\n");
        String config = System.getProperty("config");
        start(config == null ? null : new File(config));
        // args[0] is the module's JS name, args[1] the method and args[2] optional params JSON, {}
        // when absent. With fewer than two arguments, args[1] throws and the run exits 1.
        JSONObject answer = call(module(args[0], page()), args[1], new JSONObject(args.length > 2 ? args[2] : "{}"));
        // There is no screen, so an alert the module showed is printed; null means none was shown.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        if (alert != null) {
            System.out.println("alert: " + shadowOf(alert).getTitle() + ": " + shadowOf(alert).getMessage());
        }
        if (answer == null) {
            System.out.println("no answer");
        }
    }

    // The engine's registration of this code, in the app's assets.
    private static JSONObject registry() throws Exception {
        // Read again on each call: module.json holds a delegates array of class names and a
        // modules array of objects with name and class.
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open("uzmap/module.json")) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    // App start: each registered delegate gets the Application and the app's config.xml.
    public static void start(File config) throws Exception {
        AppInfo appInfo = new AppInfo(config);
        JSONArray delegates = registry().getJSONArray("delegates");
        for (int i = 0; i < delegates.length(); i++) {
            ApplicationDelegate delegate = (ApplicationDelegate) Class.forName(delegates.getString(i))
                    .getConstructor().newInstance();
            delegate.onApplicationCreate(RuntimeEnvironment.getApplication(), appInfo);
        }
    }

    public static UZWebView page() {
        return new UZWebView(Robolectric.buildActivity(Activity.class).setup().get());
    }

    // The module registered under the JS name, created for the page.
    public static UZModule module(String name, UZWebView page) throws Exception {
        JSONArray modules = registry().getJSONArray("modules");
        for (int i = 0; i < modules.length(); i++) {
            if (modules.getJSONObject(i).getString("name").equals(name)) {
                return (UZModule) Class.forName(modules.getJSONObject(i).getString("class"))
                        .getConstructor(UZWebView.class).newInstance(page);
            }
        }
        throw new IllegalArgumentException("No module is registered as " + name);
    }

    // A JS call; gives the answer that reached its callback, logged as the page's console.log
    // does, or null for none. An activity started for a result is run and its result handed back.
    public static JSONObject call(UZModule module, String method, JSONObject params) throws Exception {
        // A one-element array, since the lambda can't assign a local. When the callback runs more
        // than once, the last answer is kept and each answer is logged.
        JSONObject[] answer = new JSONObject[1];
        UZModuleContext moduleContext = new UZModuleContext(params, json -> {
            answer[0] = json;
            ConsoleLogger.log(ConsoleLogger.toLevelInt(ConsoleMessage.MessageLevel.LOG), json.toString());
        });
        // JS method m is the public method jsmethod_m(UZModuleContext); what it throws comes back
        // wrapped in InvocationTargetException.
        module.getClass().getMethod("jsmethod_" + method, UZModuleContext.class).invoke(module, moduleContext);
        // Only the next activity started for a result is handled, and reading it takes it off
        // Robolectric's queue.
        ShadowActivity.IntentForResult started = shadowOf(module.context()).getNextStartedActivityForResult();
        if (started != null) {
            Class<? extends Activity> type =
                    Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs onCreate at once, so an activity that sets its result and finishes there,
            // as CameraActivity does, has its result ready; that result goes back under the
            // original request code.
            ShadowActivity shown = shadowOf(Robolectric.buildActivity(type, started.intent).setup().get());
            module.onActivityResult(started.requestCode, shown.getResultCode(), shown.getResultIntent());
        }
        // Read after onActivityResult, so an answer given from the activity's result counts.
        return answer[0];
    }
}
