/*
 * Shows the shared edited bitmap under a gallery of thumbnails read from assets, and saves the
 * composed mainFrame view as a JPEG. onCreate closes with a toast when SharedImage.bitmap is null.
 * Otherwise it fixes the orientation from the bitmap's shape, attaches a banner ad, decodes the
 * thumbnails and hands gallery clicks and the save button to external listeners. saveScreenshot
 * picks a directory, captures mainFrame and returns the file path, or null after a toast.
 */
package com.zenvetor.girlsnightdresseditor;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenvetor.girlsnightdresseditor.ecogallery.EcoGallery;

import editor.ButtonClickListener;
import editor.ThumbnailAdapter;

import shared.SharedImage;

import layout.LayoutListener;

import gallery.GalleryItemClickListener;

import adsdk.AdBannerView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public class OfFitting extends Activity {
    /**
     * Static and reassigned in each onCreate to "/" plus the save string plus the app name.
     * saveScreenshot appends it to a storage root, so onCreate must have run first.
     */
    public static String folderPath;
    /**
     * Computed once, when the class loads.
     */
    public static final String externalStorageDir = Environment.getExternalStorageDirectory().toString();
    public RelativeLayout mainFrame;
    public ImageView saveButton;
    public ImageView outerFrameView;
    /**
     * Directory used by the latest saveScreenshot call: either the external root or getFilesDir(),
     * followed by folderPath.
     */
    public String savedDirPath;

    /**
     * Parallel to thumbAssetNames: slot i holds the decoded assets/tumbof file named at index i,
     * or null if that asset failed to open.
     */
    public Bitmap[] thumbnails;
    public final String[] thumbAssetNames = {"0.png", "1.png",
            "2.png", "3.png", "4.png", "5.png", "6.png", "7.png", "8.png",
            "9.png", "10.png", "11.png", "12.png", "13.png", "14.png",
            "15.png", "16.png", "17.png", "18.png", "19.png"};
    public FrameLayout adContainer;
    public AdBannerView adView;
    public boolean isLoaded = false;

    @Override
    public final void onCreate(Bundle bundle) {
        Bitmap bitmap;
        super.onCreate(bundle);
        System.gc();
        // Returning right after finish() keeps the rest of setup from touching a missing bitmap.
        if (SharedImage.bitmap == null) {
            Toast.makeText(OfFitting.this,
                    getString(R.string.tryagain), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Wider-than-tall images lock the screen to landscape. Square or taller images lock it to
        // portrait.
        if (SharedImage.bitmap.getWidth() > SharedImage.bitmap.getHeight()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.offitting);
        /////////////////Set Ads//////////////
        adContainer = (FrameLayout) findViewById(R.id.adViewouter);
        adView = new AdBannerView(this);
        adContainer.addView(adView);

        ViewTreeObserver vto = adContainer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new LayoutListener(6,this));
        OfFitting.folderPath = "/" + getString(R.string.save)
                + getString(R.string.app_name);
        ((ImageView) findViewById(R.id.canvas_view))
                .setImageBitmap(SharedImage.bitmap);

        this.outerFrameView = (ImageView) findViewById(R.id.outerFrame);
        this.mainFrame = (RelativeLayout) findViewById(R.id.mainFrame);
        this.thumbnails = new Bitmap[this.thumbAssetNames.length];
        // An IOException on one asset is printed and the loop continues, so only that slot stays
        // null.
        for (int i = 0; i < this.thumbAssetNames.length; i++) {
            try {
                InputStream open = getAssets().open(
                        "tumbof/" + this.thumbAssetNames[i]);
                bitmap = BitmapFactory.decodeStream(open);
                open.close();
                this.thumbnails[i] = bitmap;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        EcoGallery gallery = (EcoGallery) findViewById(R.id.gallery);
        // The adapter receives the array as filled, including any null slots.
        gallery.setAdapter(new ThumbnailAdapter(this,
                this.thumbnails));
        gallery.setOnItemClickListener(new GalleryItemClickListener(2,this));
        ImageView imageView = (ImageView) findViewById(R.id.btnsave);
        this.saveButton = imageView;
        imageView.setOnClickListener(new ButtonClickListener(1,this));
    }

    @Override
    public final void onBackPressed() {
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

    /**
     * The file name is the current time in the pattern yyyyMMMddHmmss plus ".JPEG". The hour has
     * no zero padding, so names can differ in length. Two saves within the same second get the
     * same name, and the second one replaces the first.
     */
    public final String saveScreenshot() {
        System.gc();
        // In any state but MEDIA_MOUNTED the file goes under the app's private files directory.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File saveDir = new File(externalStorageDir + folderPath);
            // The mkdirs result is not checked. If creation fails, the error surfaces as
            // FileNotFoundException when the stream is opened below.
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
            this.savedDirPath = externalStorageDir + folderPath;
        } else {
            try {
                File privateDir = new File(getFilesDir() + folderPath);
                if (!privateDir.exists()) {
                    // mkdir creates only the last path level, unlike mkdirs in the external
                    // branch.
                    privateDir.mkdir();
                }
            } catch (Exception e) {
                Toast.makeText(this, "Desire folder in sd card not found", Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
            this.savedDirPath = getFilesDir() + folderPath;
        }
        Calendar instance = Calendar.getInstance();
        String format = new SimpleDateFormat("yyyyMMMddHmmss")
                .format(instance.getTime());
        File imageFile = new File(this.savedDirPath + "/" + format + ".JPEG");
        try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
            // The drawing cache is switched on only around the capture and switched off right
            // after it.
            this.mainFrame.setDrawingCacheEnabled(true);
            Bitmap screenshot = Bitmap.createBitmap(this.mainFrame
                    .getDrawingCache());
            this.mainFrame.setDrawingCacheEnabled(false);
            // A false return from compress is turned into an exception so the generic handler
            // below deletes the file.
            if (!screenshot.compress(Bitmap.CompressFormat.JPEG, 100,
                    fileOutputStream)) {
                throw new IOException("JPEG not written");
            }
        } catch (FileNotFoundException e) {
            Toast.makeText(this, getString(R.string.notspace), Toast.LENGTH_LONG).show();
            return null;
        } catch (Exception e) {
            // A failed save leaves no partial file and returns null.
            Toast.makeText(this, getString(R.string.tryagain), Toast.LENGTH_LONG).show();
            imageFile.delete();
            return null;
        }
        System.gc();
        return imageFile.getAbsolutePath();
    }
}
