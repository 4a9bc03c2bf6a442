// Stand-in for the camera UI (a device): the "photo" is the picture file that the setting
// camera.picture names, copied to the extra outputFilePath.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String picture = System.getProperty("camera.picture");
        try {
            if (picture == null) {
                throw new FileNotFoundException("camera.picture is not set");
            }
            Files.copy(Paths.get(picture), Paths.get(getIntent().getStringExtra("outputFilePath")),
                    StandardCopyOption.REPLACE_EXISTING);
            setResult(RESULT_OK, new Intent().putExtra("contentType", getIntent().getStringExtra("contentType")));
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
