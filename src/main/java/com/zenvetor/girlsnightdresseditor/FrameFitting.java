/*
 * Lets the user fit a photo behind a chosen frame image. onCreate asks for storage and camera
 * permissions below API 33. It then loads the frame named by the "framepath" extra, either from
 * assets or from a file, and locks the orientation to the frame's shape. It seeds the
 * MultiTouchView with a default picture and wires the camera, flip and ok buttons through
 * FrameFittingClickListener modes 0 to 2. onActivityResult takes the returned picture, from
 * tempFile or from a content URI, stores it in ImagePlacement's static bitmap and redraws the
 * canvas. Back returns to SelectFrame.
 */
package com.zenvetor.girlsnightdresseditor;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import app.editor.FrameFittingClickListener;
import app.editor.FrameFittingDialogListener;
import app.editor.ImagePlacement;

import compat.PermissionHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import layout.LayoutListener;

import text.PathJoiner;

import adsdk.AdBannerView;

public class FrameFitting extends Activity {

    public MultiTouchView canvasView;
    public ImageView frameImage = null;
    public Bitmap frameBitmap = null;
    public RelativeLayout mainFrame = null;
    public FrameLayout adViewContainer;
    public AdBannerView adView;
    public File tempFile;
    public boolean hasPermission = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.gc();
        if (Build.VERSION.SDK_INT < 33) {
            // Runtime permissions exist only from API 23. Storage write access is requested with
            // request code 1 when it is not yet granted.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && PermissionHelper.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                Log.v("ContentValues", "Permission is revoked");
                PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            } else {
                Log.v("ContentValues", "Permission is granted");
            }
            if (PermissionHelper.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    && PermissionHelper.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // When a rationale is due, a dialog offers DONT ALLOW and ALLOW, handled by
                // FrameFittingDialogListener modes 0 and 1. Otherwise the camera permission is
                // requested directly with code 100.
                if (PermissionHelper.shouldShowRationale(this, Manifest.permission.CAMERA)) {
                    final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                    alertDialog.setTitle("Alert");
                    alertDialog.setMessage("App needs to access the Camera.");
                    alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "DONT ALLOW", new FrameFittingDialogListener(this, 0));
                    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "ALLOW", new FrameFittingDialogListener(this, 1));
                    alertDialog.show();
                } else {
                    PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 100);
                }
            }
        }
        setContentView(R.layout.activity_main);
        this.adViewContainer = findViewById(R.id.adViewMain);
        this.adView = new AdBannerView(this);
        this.adViewContainer.addView(this.adView);
        this.adViewContainer.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(5, this));
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.frameImage = (ImageView) findViewById(R.id.imageView1);
            String framePath = extras.getString("framepath");
            try {
                Bitmap frame = null;
                // Looks for "frm" in the nine characters that end one before the last character.
                // For a 20-character path that is substring(10, 19). A match is opened from
                // assets, and anything else is treated as a file path. A null path, or one shorter
                // than 10 characters, throws an exception that the IOException handler does not
                // catch.
                if (framePath.substring(framePath.length() - 10, framePath.length() - 1).contains("frm")) {
                    AssetManager assets = getAssets();
                    InputStream open = assets.open(framePath);
                    frame = BitmapFactory.decodeStream(open);
                    open.close();
                } else {
                    try {
                        frame = BitmapFactory.decodeFile(framePath);
                    } catch (Exception e) {
                        finish();
                    }
                }
                // decodeFile and decodeStream return null for undecodable data. The return stops
                // setImageBitmap from receiving null.
                if (frame == null) {
                    finish();
                    return;
                } else if (frame.getWidth() > frame.getHeight()) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
                this.frameImage.setImageBitmap(frame);
            } catch (IOException e) {
                finish();
            }
        } else {
            finish();
        }
        this.canvasView = (MultiTouchView) findViewById(R.id.canvas_view);
        // The faceback drawable fills the pinch widget until a photo arrives in onActivityResult.
        this.frameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.faceback);
        this.canvasView.setPinchWidget(this.frameBitmap);
        this.mainFrame = (RelativeLayout) findViewById(R.id.mainFrame);
        ((RelativeLayout) findViewById(R.id.mainsec)).bringToFront();
        ImageView iv = (ImageView) findViewById(R.id.camera);
        iv.bringToFront();
        iv.setOnClickListener(new FrameFittingClickListener(this, 0));
        ((ImageView) findViewById(R.id.flip)).setOnClickListener(new FrameFittingClickListener(this, 1));
        ((ImageView) findViewById(R.id.ok)).setOnClickListener(new FrameFittingClickListener(this, 2));
        getWindowManager().getDefaultDisplay().getMetrics(new DisplayMetrics());
        // The camera is expected to write here. onActivityResult reads this path back when the
        // result carries no intent data.
        this.tempFile = new File(PathJoiner.join(new StringBuilder().append(Environment.getExternalStorageDirectory()), File.separator, "temporary_file.jpg"));
        try {
            // The Uri is not kept. Only an exception from building it has an effect, which is
            // showing the toast.
            Uri.fromFile(this.tempFile);
        } catch (Exception e) {
            Toast.makeText(this, "Please check SD card! Image shot is impossible!", Toast.LENGTH_LONG).show();
        }
        // Draws the frame at 90% opacity.
        this.frameImage.setAlpha(0.9f);
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        System.gc();
        // After the default back handling, opens SelectFrame and finishes this screen.
        Intent select = new Intent(this, SelectFrame.class);
        startActivity(select);
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override // android.app.Activity
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inSampleSize above 1 makes the decoder return a subsampled, smaller bitmap, which limits
        // memory for full-size photos.
        options.inSampleSize = 3;
        // Only an OK result for request code 1 is handled. super.onActivityResult is called only
        // inside this branch.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // Null data means the picture was written to tempFile. The file is deleted right after
            // decoding, and any exception here is swallowed.
            if (data == null) {
                try {
                    this.frameBitmap = BitmapFactory.decodeFile(this.tempFile.getPath(), options);
                    this.tempFile.delete();
                    // lastIndex 0 means no placement exists yet. One is created, the counter is
                    // bumped, the placement is given to the canvas and sized from the display.
                    // Later results only swap the static bitmap, so the existing placement keeps
                    // its position.
                    if (ImagePlacement.lastIndex == 0) {
                        ImagePlacement placement = new ImagePlacement();
                        ImagePlacement.lastIndex++;
                        ImagePlacement.bitmap = this.frameBitmap;
                        canvasView.pinchWidget = placement;
                        placement.updateFromDisplay(canvasView.context.getResources());
                    } else {
                        ImagePlacement.bitmap = this.frameBitmap;
                    }
                    this.canvasView.invalidate();
                } catch (Exception ignored) {
                }
            } else if (data.getData() != null) {
                try {
                    // A picture returned as a content URI is read through the content resolver,
                    // with the same subsampling.
                    InputStream stream = getContentResolver().openInputStream(data.getData());
                    this.frameBitmap = BitmapFactory.decodeStream(stream, null, options);
                    stream.close();
                    if (ImagePlacement.lastIndex == 0) {
                        ImagePlacement placement = new ImagePlacement();
                        ImagePlacement.lastIndex++;
                        ImagePlacement.bitmap = this.frameBitmap;
                        canvasView.pinchWidget = placement;
                        placement.updateFromDisplay(canvasView.context.getResources());
                    } else {
                        ImagePlacement.bitmap = this.frameBitmap;
                    }
                    this.canvasView.invalidate();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
