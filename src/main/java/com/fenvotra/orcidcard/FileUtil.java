/*
 * Maps a business name to its .jpg file in the app's private files directory.
 */
package com.fenvotra.orcidcard;

import android.content.Context;

import java.io.File;

public class FileUtil {

    public static File getSaveFile(Context context,String business) {
        return new File(context.getFilesDir(), business+".jpg");
    }
}
