/*
 * Preview that attaches a banner ad, decodes the image file named by the prev_image extra, and
 * orients the screen from its shape. When decoding gives null, it shows a toast, opens SelectFrame
 * and finishes. Share and myWork go to PreviewClickListener codes 0 and 1. On API 24 and later,
 * StrictMode's disableDeathOnFileUriExposure is called by reflection first.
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
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import shared.SharedImage;

import editor.PreviewClickListener;

import layout.LayoutListener;

import adsdk.AdBannerView;

public class imageView1 extends Activity {
    public ImageView backView;
    public String imagePath = "";
    public boolean isLoaded = false;
    public FrameLayout adContainer;
    public AdBannerView adView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure")
                        .invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        setContentView(R.layout.imageview1);
        /////////////////Set Ads//////////////
        adContainer = (FrameLayout) findViewById(R.id.adim);

        adView = new AdBannerView(this);
        adContainer.addView(adView);

        ViewTreeObserver vto = adContainer.getViewTreeObserver();
        // Layout passes of the ad container are reported to a LayoutListener holding this
        // activity.
        vto.addOnGlobalLayoutListener(new LayoutListener(8,this));
        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra gives null when prev_image is absent.
            this.imagePath = intent.getStringExtra("prev_image");
        }
        this.backView = (ImageView) findViewById(R.id.back);
        // Exceptions in this block are swallowed, so the listeners and the reset below still run.
        try {
            Bitmap decodeFile = BitmapFactory.decodeFile(this.imagePath);
            if (decodeFile == null) {
                Toast.makeText(imageView1.this,
                        getString(R.string.tryagain), Toast.LENGTH_LONG).show();
                // Sends the user to SelectFrame in place of this preview.
                startActivity(new Intent(imageView1.this, SelectFrame.class));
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
        ((ImageView) findViewById(R.id.share)).setOnClickListener(new PreviewClickListener(this,0));
        ((ImageView) findViewById(R.id.myWork)).setOnClickListener(new PreviewClickListener(this,1));
        // Cleared on every onCreate, whether or not decoding worked. Until something sets it
        // again, OfFitting and Stickers both show a toast and close when opened.
        SharedImage.bitmap = null;
        System.gc();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
