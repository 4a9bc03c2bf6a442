/*
 * Checks the orcidcard module through HostExample. Creating the module copies the zocr0.lib asset
 * into the files folder. frontIdCard and backIdCard start CameraActivity, which copies the file
 * named by camera.picture, and ExIDCardReco reads that picture as a QR code of key=value lines.
 * picture must run before call, since the activity reads the property while call runs it.
 */
package com.fenvotra.orcidcard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uzmap.pkg.example.HostExample;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class APIOcridcardTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void forgetPicture() {
        // The picture path would otherwise reach the next test.
        System.clearProperty("camera.picture");
    }

    private APIOcridcard module() throws Exception {
        // Each use builds a new page and module, so the dictionary copy done at creation runs
        // every time.
        return (APIOcridcard) HostExample.module("orcidcard", HostExample.page());
    }

    // The camera's next picture: a QR code holding the text, or a blank one for null.
    private void picture(String text) throws Exception {
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        // A new BitMatrix(200) has no bit set, so the picture is all white and holds no code; the
        // UTF-8 hint keeps the Chinese text intact in the code.
        BitMatrix code = text == null ? new BitMatrix(200) : new QRCodeWriter()
                .encode(text, BarcodeFormat.QR_CODE, 200, 200, Map.of(EncodeHintType.CHARACTER_SET, "UTF-8"));
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // A set bit becomes a black pixel, 0, and an unset one a white pixel, 0xffffff.
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
            }
        }
        File file = folder.newFile();
        ImageIO.write(image, "png", file);
        System.setProperty("camera.picture", file.getPath());
    }

    @Test
    public void creationCopiesTheDictionaryAndInitsIt() throws Exception {
        APIOcridcard module = module();
        try (InputStream asset = module.context().getAssets().open("zocr0.lib")) {
            File dict = new File(module.context().getFilesDir(), "zocr0.lib");
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(dict.toPath()));
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void dictionaryThatCantBeCopiedShowsAnAlert() throws Exception {
        // A file can't be a parent folder, so copying into notAFolder/dict fails, and InitDict
        // answers false and shows the alert.
        File notAFolder = folder.newFile();
        assertFalse(module().InitDict(notAFolder.getPath() + "/dict"));
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("EXTrans dict Copy ERROR", shadowOf(alert).getTitle());
        assertEquals(notAFolder.getPath() + "/dict can not be found!", shadowOf(alert).getMessage());
    }

    @Test
    public void frontIdCardAnswersTheCardsFields() throws Exception {
        picture("name=张三\ncardnum=110101199001011234\naddress=北京市东城区\nnation=汉\nsex=男");
        APIOcridcard module = module();
        JSONObject answer = HostExample.call(module, "frontIdCard", new JSONObject());
        assertTrue(answer.getBoolean("status"));
        assertEquals("张三", answer.getString("name"));
        assertEquals("110101199001011234", answer.getString("cardnum"));
        assertEquals("北京市东城区", answer.getString("address"));
        assertEquals("汉", answer.getString("nation"));
        assertEquals("男", answer.getString("sex"));
        // The answer's imagePath is where FileUtil saves the idCardFront picture for this context.
        assertEquals(FileUtil.getSaveFile(module.context(), "idCardFront").getPath(), answer.getString("imagePath"));
    }

    @Test
    public void backIdCardAnswersTheAuthorityAndDates() throws Exception {
        // validdate 20100101-20200101 is split at the hyphen into signDate 20100101 and expiryDate
        // 20200101, and office becomes issueAuthority.
        picture("office=北京市公安局\nvaliddate=20100101-20200101");
        APIOcridcard module = module();
        JSONObject answer = HostExample.call(module, "backIdCard", new JSONObject());
        assertTrue(answer.getBoolean("status"));
        assertEquals("北京市公安局", answer.getString("issueAuthority"));
        assertEquals("20100101", answer.getString("signDate"));
        assertEquals("20200101", answer.getString("expiryDate"));
        assertEquals(FileUtil.getSaveFile(module.context(), "idCardBack").getPath(), answer.getString("imagePath"));
    }

    @Test
    public void codeWithoutTheCardsKeysOrNoCodeGetsTheFailureReply() throws Exception {
        // hello has no '=', so no field is read and the recognizer's ok stays false; the blank
        // picture below holds no code at all; both get the failure reply.
        picture("hello");
        JSONObject answer = HostExample.call(module(), "frontIdCard", new JSONObject());
        assertFalse(answer.getBoolean("status"));
        assertEquals("失败", answer.getString("msg"));
        picture(null);
        answer = HostExample.call(module(), "backIdCard", new JSONObject());
        assertFalse(answer.getBoolean("status"));
        assertEquals("失败", answer.getString("msg"));
    }

    @Test
    public void resultWithNoCallerWaitingIsDropped() throws Exception {
        picture("name=张三");
        APIOcridcard module = module();
        assertTrue(HostExample.call(module, "frontIdCard", new JSONObject()).getBoolean("status"));
        // No assertion follows: the test passes when a result arriving after the call was answered
        // doesn't throw.
        module.onActivityResult(102, Activity.RESULT_OK, new Intent().putExtra("contentType", "IDCardFront"));
    }
}
