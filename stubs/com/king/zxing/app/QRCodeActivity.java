// Stand-in for ZXingLite's scanning screen (com.king.zxing.app.QRCodeActivity), a camera: instead of a camera
// picture it decodes the image file named by the system property "qrcode.scan.image" with ZXing's decoder and
// returns the text as CameraScan.SCAN_RESULT; without a readable code it returns RESULT_CANCELED.
package com.king.zxing.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.CameraScan;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

public class QRCodeActivity extends Activity {
    public static final String IMAGE_PROPERTY = "qrcode.scan.image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String text = decode(System.getProperty(IMAGE_PROPERTY));
        if (text == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(CameraScan.SCAN_RESULT, text));
        }
        // The activity finishes inside onCreate, so it shows no screen and the caller gets its
        // result at once, whereas a camera scanning screen stays open until it sees a code or the
        // user leaves.
        finish();
    }

    private static String decode(String path) {
        if (path == null) return null;
        byte[] file;
        try {
            file = Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(file, 0, file.length);
        if (bitmap == null) return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new MultiFormatReader().decode(image, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
