/*
 * Exposes two script-callable methods that open a camera screen for the front or back of an ID
 * card. When the camera returns, onActivityResult runs native recognition on the saved photo and
 * sends the card fields to the script as JSON. The pending script context is kept in mJsCallback
 * between the launch and the result. Because of that, the latest launch wins, and each context is
 * cleared after one reply. The constructor prepares the native recognizer once: it copies the
 * dictionary from assets into the app files directory and passes that path to native init, while
 * FileUtil supplies the shared image paths.
 */
package com.fenvotra.orcidcard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.exidcard.ExIDCardReco;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class APIOcridcard extends UZModule {

    /**
     * Both launch methods use this single code, so the result handler tells front from back by the
     * contentType extra rather than by the request code.
     */
    private static final int REQUEST_CODE_CAMERA = 102;
    private UZModuleContext mJsCallback;
    /**
     * Built during construction after the superclass constructor has run, so context() is
     * available here; alertText reuses this builder for error pop-ups.
     */
    private AlertDialog.Builder alertDialog = new AlertDialog.Builder(context());
    /**
     * Null-terminated byte copy of the dictionary directory path, filled by InitDict and handed to
     * native init.
     */
    private byte[] dbpath;

    public APIOcridcard(UZWebView webView) {
        super(webView);
        InitDict(context().getFilesDir().getAbsolutePath());
    }

    public void jsmethod_frontIdCard(final UZModuleContext moduleContext) {
        // Stored so onActivityResult can reply to this call; a second launch before the result
        // arrives replaces it.
        mJsCallback = moduleContext;
        Intent intent = new Intent(context(), CameraActivity.class);
        // The camera writes to the same file that the result handler later decodes:
        // idCardFront.jpg in the files directory.
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(context(), "idCardFront").getAbsolutePath());
        intent.putExtra("contentType", "IDCardFront");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    public void jsmethod_backIdCard(final UZModuleContext moduleContext) {
        mJsCallback = moduleContext;
        Intent intent = new Intent(context(), CameraActivity.class);
        intent.putExtra("outputFilePath",
                FileUtil.getSaveFile(context(), "idCardBack").getAbsolutePath());
        intent.putExtra("contentType", "IDCardBack");
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 识别成功回调，身份证识别
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_CAMERA) {
            if (data != null) {
                String contentType = data.getStringExtra("contentType");
                if (!TextUtils.isEmpty(contentType)) {
                    if ("IDCardFront".equals(contentType)) {
                        // Recomputed from the same name that was passed to the camera, so it
                        // points at the captured image.
                        String imgPath = FileUtil.getSaveFile(context(), "idCardFront").getAbsolutePath();
                        Bitmap bmp = BitmapFactory.decodeFile(imgPath);
                        ExIDCardReco cardReco = new ExIDCardReco();
                        // Only a positive return is taken as the result length and decoded;
                        // otherwise ok is read with no decoding step.
                        int retFlag = cardReco.nativeRecoBitmap(bmp, cardReco.bResultBuf, cardReco.bResultBuf.length);
                        if (retFlag > 0) {
                            cardReco.nResultLen = retFlag;
                            cardReco.DecodeResult(cardReco.bResultBuf, cardReco.nResultLen);
                        }
                        // The context is cleared after each reply, so a result that arrives with
                        // no pending call is dropped.
                        if (null != mJsCallback) {
                            if (cardReco.ok) {
                                try {
                                    JSONObject retObject = new JSONObject();
                                    retObject.put("status", true);
                                    retObject.put("imagePath", imgPath);
                                    retObject.put("name", cardReco.cardcode.getName());
                                    retObject.put("cardnum", cardReco.cardcode.getCardnum());
                                    retObject.put("address", cardReco.cardcode.getAddress());
                                    retObject.put("nation", cardReco.cardcode.getNation());
                                    retObject.put("sex", cardReco.cardcode.getSex());
                                    mJsCallback.success(retObject, true);
                                    mJsCallback = null;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // Failure is also delivered through success() and is told apart by
                                // status false plus a msg text.
                                JSONObject ret = new JSONObject();
                                try {
                                    ret.put("status", false);
                                    ret.put("msg", "失败");
                                    mJsCallback.success(ret, true);
                                    mJsCallback = null;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        }

                    } else if ("IDCardBack".equals(contentType)) {
                        String imgPath = FileUtil.getSaveFile(context(), "idCardBack").getAbsolutePath();
                        Bitmap bmp = BitmapFactory.decodeFile(imgPath);
                        ExIDCardReco cardReco = new ExIDCardReco();
                        int retFlag = cardReco.nativeRecoBitmap(bmp, cardReco.bResultBuf, cardReco.bResultBuf.length);
                        if (retFlag > 0) {
                            cardReco.nResultLen = retFlag;
                            cardReco.DecodeResult(cardReco.bResultBuf, cardReco.nResultLen);
                        }
                        if (null != mJsCallback) {
                            if (cardReco.ok) {
                                try {
                                    JSONObject retObject = new JSONObject();
                                    retObject.put("status", true);
                                    retObject.put("issueAuthority", cardReco.cardcode.getOffice());
                                    // The validdate value is split by position: the first eight
                                    // characters become signDate, and the text after index 8
                                    // becomes expiryDate, skipping the character at index 8. An
                                    // empty value leaves out both keys.
                                    if (!TextUtils.isEmpty(cardReco.cardcode.getValiddate())) {
                                        retObject.put("signDate", cardReco.cardcode.getValiddate().substring(0, 8));
                                        retObject.put("expiryDate", cardReco.cardcode.getValiddate().substring(9));
                                    }
                                    retObject.put("imagePath", imgPath);
                                    mJsCallback.success(retObject, true);
                                    mJsCallback = null;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                JSONObject ret = new JSONObject();
                                try {
                                    ret.put("status", false);
                                    ret.put("msg", "失败");
                                    mJsCallback.success(ret, true);
                                    mJsCallback = null;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onClean() {
        // Drops the pending context and the dialog builder so the module holds neither after
        // cleanup.
        if (alertDialog != null) {
            alertDialog = null;
        }
        if (mJsCallback != null) {
            mJsCallback = null;
        }
    }

    /*
    方法名：alertText
    功  能：弹出提示
    参  数：标题，内容
  	返回值：无
	*/
    private void alertText(final String title, final String message) {
        // Dialogs must be shown on the UI thread, and InitDict calls this while the constructor is
        // still running.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                alertDialog.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton("确定", null)
                        .show();
            }
        });
    }



    //初始化数据字典，参数为解压的数据字典文件夹路径
    public boolean InitDict(String dictpath)
    {
        // Holds paths shorter than 256 characters, leaving room for the terminating zero.
        dbpath=new byte[256];
        //加载EXTrans的数据字典文件，
        if(!CheckExist(dictpath+"/zocr0.lib"))
        {
            File dictDir=new File(dictpath);
            if(!dictDir.exists())
            {
                // copyFile cannot create folders, so the target directory is made before copying.
                dictDir.mkdirs();//可创建多层目录
            }
            if(!copyFile("zocr0.lib", dictpath+"/zocr0.lib"))
            {
                alertText("EXTrans dict Copy ERROR", dictpath + " can not be found!");
                return false;
            }

        }

        //将数据字典的路径转换为byte数组
        for (int i = 0; i < dictpath.length(); i++)
            dbpath[i] = (byte)dictpath.charAt(i);
        // The loop above narrows each char to its low byte, and this zero ends the string for
        // native code. For example, a 20-character path fills bytes 0 to 19 and sets byte 20 to
        // zero.
        dbpath[dictpath.length()] = 0;

        // A negative return means native init failed; an alert is shown and false is returned,
        // although the constructor does not check this result.
        if(ExIDCardReco.nativeInit(dbpath) < 0)//数据字典初始化，只需初始化一次即可
        {
            alertText("EXTrans dict Init ERROR", dictpath+" can not be found!");
            return false;
        }
        return true;
    }

    public boolean CheckExist(String filepath) {
        File f = new File(filepath);
        if(f.exists()) return true;
        return false;
    }
    //复制文件，参数为assets中的文件名，文件到文件路径，若文件到文件的文件夹不存在直接返回false
    public boolean copyFile(String pathFrom, String pathTo) {

        try {
            // Opens pathFrom from the app's assets; the file at pathTo is created or overwritten.
            InputStream is = context().getResources().getAssets().open(pathFrom);
            File fileTo = new File(pathTo);
            OutputStream os = new FileOutputStream(fileTo);
            byte[] readBytes = new byte[1024];
            int length =0;
            // Copies in 1024-byte chunks, writing only as many bytes as each read returned.
            while((length=is.read(readBytes))!=-1){
                os.write(readBytes,0,length);
            }
            is.close();
            os.close();

            return true;
        } catch (Exception e) {
            // Any exception, such as a missing asset or a missing target folder, is reported only
            // as false.
            return false;
        }
    }
}
