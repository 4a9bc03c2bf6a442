// Stand-in for the native ID-card recognizer, which no registry serves: the card's text is read
// from a QR code in the picture, one field a line, key=value (keys: see CardCode).
package com.exidcard;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ReaderException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class ExIDCardReco {

    public byte[] bResultBuf = new byte[4096];
    public int nResultLen;
    public boolean ok;
    public CardCode cardcode = new CardCode();

    // 0 when the dictionary zocr0.lib is in the folder of the zero-terminated path, -1 when not.
    public static int nativeInit(byte[] dirPath) {
        int length = 0;
        while (dirPath[length] != 0) {
            length++;
        }
        File dict = new File(new String(dirPath, 0, length, StandardCharsets.UTF_8), "zocr0.lib");
        return dict.isFile() ? 0 : -1;
    }

    // Writes the bytes of the picture's QR code into result and gives their count; 0 for no code.
    public int nativeRecoBitmap(Bitmap bitmap, byte[] result, int maxLength) {
        if (bitmap == null) {
            return 0;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            byte[] text = new QRCodeReader().decode(image).getText().getBytes(StandardCharsets.UTF_8);
            int length = Math.min(text.length, maxLength);
            System.arraycopy(text, 0, result, 0, length);
            return length;
        } catch (ReaderException e) {
            return 0;
        }
    }

    // Fills cardcode from the key=value lines; ok when at least one of the card's keys was read.
    public void DecodeResult(byte[] result, int length) {
        for (String line : new String(result, 0, length, StandardCharsets.UTF_8).split("\n")) {
            int separator = line.indexOf('=');
            if (separator > 0 && cardcode.put(line.substring(0, separator).trim(), line.substring(separator + 1).trim())) {
                ok = true;
            }
        }
    }
}
