/*
 * Drives the dalrovio module through HostExample against DalroVio, whose install record is the
 * system property dalrovio.installLink and whose traces are a link's query parameters. Each call
 * builds a new module on a new page. start runs the registered delegates and must come before
 * getInstallTrace, or DalroVio has no app key and answers 401.
 */
package com.dalrovio.apicloudplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.uzmap.pkg.example.HostExample;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DalroVioModuleTest {

    /**
     * paramsData decodes to uid=7, so this link traces as uid=7, home and shop.
     */
    private static final String LINK = "https://example.com/s?paramsData=uid%3D7&resumePage=home&channel=shop";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetInstallLink() {
        // System properties outlive a test, so a link set by one test would reach the next.
        System.clearProperty("dalrovio.installLink");
    }

    private File configWithKey() throws Exception {
        File config = folder.newFile("config.xml");
        // AppInfo stores this under dalrovio/com.dalrovio.APP_KEY with the value demo-key.
        Files.writeString(config.toPath(), "<widget><feature name=\"dalrovio\">"
                + "<param name=\"com.dalrovio.APP_KEY\" value=\"demo-key\"/></feature></widget>");
        return config;
    }

    private JSONObject call(String method, String params) throws Exception {
        return HostExample.call(HostExample.module("dalrovio", HostExample.page()), method, new JSONObject(params));
    }

    /**
     * getString fails on a missing key, so absent trace values must come back as empty strings.
     */
    private void assertTrace(JSONObject answer, int code, String paramsData, String resumePage, String channel) throws Exception {
        assertEquals(code, answer.getInt("code"));
        JSONObject data = answer.getJSONObject("data");
        assertEquals(paramsData, data.getString("paramsData"));
        assertEquals(resumePage, data.getString("resumePage"));
        assertEquals(channel, data.getString("channel"));
    }

    @Test
    public void startInitsTheSdkWithTheKeyOfConfigXml() throws Exception {
        HostExample.start(null);
        JSONObject error = call("getInstallTrace", "{}");
        assertTrace(error, 401, "", "", "");
        assertEquals("No app key: init was not called with one.", error.getString("msg"));

        // With a key but no install link, DalroVio reports no trace, and the answer is -1.
        HostExample.start(configWithKey());
        JSONObject none = call("getInstallTrace", "{}");
        assertTrace(none, -1, "", "", "");
        assertEquals("Extract data fail.", none.getString("msg"));
    }

    @Test
    public void installTraceAnswersTheLinkOpenedBeforeTheInstall() throws Exception {
        System.setProperty("dalrovio.installLink", LINK);
        HostExample.start(configWithKey());
        JSONObject answer = call("getInstallTrace", "{}");
        assertTrace(answer, 200, "uid=7", "home", "shop");
        assertEquals("Success", answer.getString("msg"));
    }

    @Test
    public void wakeupTraceAnswersTheIosUrlBeforeTheData() throws Exception {
        // iosUrl wins over data: the first call answers the LINK values, not channel=mail, while
        // without iosUrl the data's channel is used and the rest are empty.
        assertTrace(call("getWakeupTrace", "{\"iosUrl\": \"" + LINK + "\", \"data\": \"app://open?channel=mail\"}"),
                200, "uid=7", "home", "shop");
        assertTrace(call("getWakeupTrace", "{\"data\": \"app://open?channel=mail\"}"), 200, "", "", "mail");
    }

    @Test
    public void wakeupTraceWithoutValuesAnswersMinusOneAndWithoutUrlNothing() throws Exception {
        assertTrace(call("getWakeupTrace", "{\"data\": \"app://open\"}"), -1, "", "", "");
        assertNull(call("getWakeupTrace", "{\"iosUrl\": \"\"}"));
    }
}
