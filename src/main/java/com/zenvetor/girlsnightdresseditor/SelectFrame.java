/*
 * Shows a grid of frame thumbnails. Files from a private app directory that pass PnfFileFilter
 * come first, scaled down, followed by the bundled frames decoded from assets/thumb. The grid's
 * adapter is told how many leading entries are user files and the screen density, and item clicks
 * go to an ItemClickListener. A banner ad sits in the top container, and the close button has its
 * own listener.
 */
package com.zenvetor.girlsnightdresseditor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import listeners.ItemClickListener;

import base.CloseClickListener;

import app.editor.PnfFileFilter;
import editor.FrameAdapter;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import layout.LayoutListener;

import adsdk.AdBannerView;

public class SelectFrame extends Activity {
    public Bitmap[] bitmaps;

    /**
     * Holds File objects in the order listFiles returned them, which that call does not sort.
     */
    public final ArrayList userFrameFiles = new ArrayList();
    public GridView frameGrid = null;
    public final String[] frameAssetNames = {"frm01.png",
            "frm02.png", "frm03.png", "frm04.png", "frm05.png",
            "frm06.png", "frm07.png", "frm08.png", "frm09.png",
            "frm10.png", "frm11.png", "frm12.png", "frm13.png",
            "frm14.png", "frm15.png", "frm16.png", "frm17.png",
            "frm18.png", "frm19.png", "frm20.png"};
    public FrameLayout adContainer;
    public AdBannerView adView;
    public boolean isLoaded = false;
    /**
     * Called when the activity is first created.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.gc();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.frames);
        /////////////////Set Ads//////////////
        adContainer = (FrameLayout) findViewById(R.id.topad);
        adView = new AdBannerView(this);
        adContainer.addView(adView);

        ViewTreeObserver vto = adContainer.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new LayoutListener(7,this));

        ((ImageView)findViewById(R.id.closeapp)).setOnClickListener(new CloseClickListener(3,this));

        this.frameGrid = (GridView) findViewById(R.id.gridviewframes);

        // getDir creates the private directory when it does not exist yet, so a first run lists an
        // empty directory.
        File[] externalFiles = getDir(getString(R.string.server_folder_name),Context.MODE_PRIVATE)
                .getAbsoluteFile().listFiles(new PnfFileFilter());
        for (File file: externalFiles) {
            this.userFrameFiles.add(file);
        }


        // Slots 0..n-1 hold user frames and n..n+19 hold asset frames, where n is
        // userFrameFiles.size(). For example, 3 user files give 23 slots, with frm01.png at index
        // 3.
        this.bitmaps = new Bitmap[(this.userFrameFiles.size() + this.frameAssetNames.length)];
        try {
            int i = 0;
            while (i < this.userFrameFiles.size()) {
                Bitmap bitmap = BitmapFactory.decodeFile(((File) this.userFrameFiles.get(i)).getPath());
                // Scale user frames to a thumbnail that keeps their orientation
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    this.bitmaps[i] = Bitmap.createScaledBitmap(bitmap, 250,200, false);
                } else {
                    this.bitmaps[i] = Bitmap.createScaledBitmap(bitmap, 200,250, false);
                }
                i++;
            }
            // One try block covers both loops, so a single IOException stops all loading and later
            // slots stay null.
            for (int j = 0; j < this.frameAssetNames.length; j++) {
                InputStream open = getAssets().open("thumb/" + this.frameAssetNames[j]);
                Bitmap bitmap = BitmapFactory.decodeStream(open);
                open.close();
                this.bitmaps[this.userFrameFiles.size() + j] = bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        // Passing n lets the adapter tell the leading user frames apart from the asset frames.
        this.frameGrid.setAdapter(new FrameAdapter(this, this.bitmaps, this.userFrameFiles.size(),densityDpi));
        this.frameGrid.setOnItemClickListener(new ItemClickListener(this,2));
    }
}
