// Stand-in for Baidu OCR's ID card camera (com.baidu.ocr.ui.camera.CameraActivity): there is no camera
// here, so it writes a plain card-sized image to the "outputFilePath" extra and returns RESULT_OK with the
// "contentType" it was given.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap image = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.LTGRAY);
        try (FileOutputStream out = new FileOutputStream(getIntent().getStringExtra("outputFilePath"))) {
            image.compress(Bitmap.CompressFormat.JPEG, 90, out);
            setResult(RESULT_OK, new Intent().putExtra("contentType", getIntent().getStringExtra("contentType")));
        } catch (IOException e) {
            // When the image cannot be written, the result is RESULT_CANCELED with no data, so the
            // caller gets no contentType extra.
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
