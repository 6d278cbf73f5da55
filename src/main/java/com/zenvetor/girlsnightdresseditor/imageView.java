/*
 * Shows an image file whose path arrives in the prev_image intent extra, with share, myWork and
 * delete buttons handled by ImageViewClickListener codes 0, 1 and 2. On API 24 and later it first
 * calls StrictMode's disableDeathOnFileUriExposure through reflection. The screen is landscape
 * only when the image is wider than tall.
 */
package com.zenvetor.girlsnightdresseditor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.Window;
import android.widget.ImageView;

import app.editor.ImageViewClickListener;

public class imageView extends Activity {
    public ImageView backView;
    /**
     * Stays "" only when there is no intent. getStringExtra gives null when the extra is absent.
     */
    public String imagePath = "";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        System.gc();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // The method is looked up by name at run time. Any failure, such as the lookup not
                // finding it, is only printed and setup continues.
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setContentView(R.layout.imageview);
        Intent intent = getIntent();
        if (intent != null) {
            this.imagePath = intent.getStringExtra("prev_image");
        }
        this.backView = (ImageView) findViewById(R.id.back);
        // Any exception in this block is ignored, and the button listeners below are still
        // attached.
        try {
            Bitmap decodeFile = BitmapFactory.decodeFile(this.imagePath);
            // decodeFile returns null for a missing or undecodable file.
            if (decodeFile == null) {
                finish();
            }
            if (decodeFile.getWidth() > decodeFile.getHeight()) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
            this.backView.setImageBitmap(decodeFile);
        } catch (Exception e) {
        }
        ((ImageView) findViewById(R.id.share)).setOnClickListener(new ImageViewClickListener(this, 0));
        ((ImageView) findViewById(R.id.myWork)).setOnClickListener(new ImageViewClickListener(this, 1));
        ((ImageView) findViewById(R.id.delete)).setOnClickListener(new ImageViewClickListener(this, 2));
    }

    @Override
    public final void onBackPressed() {
        System.gc();
        super.onBackPressed();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        System.gc();
        super.onPause();
    }
}
