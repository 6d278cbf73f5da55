/*
 * Shows a grid of the pictures saved in a folder on external storage whose name is the "save"
 * string followed by the app name. onCreate inflates the layout, adds a banner ad view, refills
 * the static galleryPaths list and GalleryAdapter.adapterPaths from that folder, then attaches the
 * adapter and an item click listener to the grid. Both lists are static, so they outlive this
 * activity and are shared by every instance.
 */
package com.zenvetor.girlsnightdresseditor;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import listeners.ItemClickListener;

import app.editor.GalleryAdapter;

import java.io.File;
import java.util.ArrayList;

import layout.LayoutListener;

import base.CloseClickListener;

import adsdk.AdBannerView;

public class DisplayGalleryActivity extends Activity {
    public AdBannerView adView;
    public static String savedFolderPath;
    public FrameLayout adLayout;
    public File[] galleryFiles = null;
    public static final ArrayList<String> galleryPaths = new ArrayList<>();
    public static GalleryAdapter galleryAdapter = null;
    public String folderName;
    public boolean isLoaded = false;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.mywork);

        adLayout = findViewById(R.id.adv);
        adView = new AdBannerView(this);

        adLayout.addView(adView);
        ViewTreeObserver vto = adLayout.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new LayoutListener(4, this));
        folderName = getResources().getString(R.string.save) + getString(R.string.app_name);
        ((ImageView) findViewById(R.id.closeapp)).setOnClickListener(new CloseClickListener(2, this));
        GridView gridGallery = (GridView) findViewById(R.id.gridgallery);

        // The list is static, so clearing it keeps a new onCreate from appending to entries left
        // by an earlier visit.
        galleryPaths.clear();

        File folder = new File(Environment.getExternalStorageDirectory(), folderName);
        if (folder.isDirectory()) {
            galleryFiles = folder.listFiles();
            // listFiles() returns null when the folder cannot be read. Starting the count at 0
            // then adds nothing.
            int index = galleryFiles != null ? galleryFiles.length : 0;
            // Counts down from length-1 to 0, so paths are added in reverse of listFiles order.
            // For example, three files are added as indices 2, 1, 0.
            while (true) {
                index--;
                if (index < 0) {
                    break;
                }
                galleryPaths.add(galleryFiles[index].getAbsolutePath());
            }
        }

        galleryAdapter = new GalleryAdapter(this, getResources().getDisplayMetrics().densityDpi);
        gridGallery.setAdapter(galleryAdapter);
        savedFolderPath = "/" + getString(R.string.save) + getString(R.string.app_name);
        File[] filearray = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + savedFolderPath).listFiles();
        if (filearray != null) {
            // adapterPaths is cleared only when the listing succeeds. On a null listing it keeps
            // its earlier contents.
            GalleryAdapter.adapterPaths.clear();
            for (File file : filearray) {
                // Zero-length files are left out of both lists.
                if (file.length() > 0) {
                    GalleryAdapter.adapterPaths.add(file.getAbsolutePath());
                    galleryPaths.add(file.getAbsolutePath());
                }
            }
        }
        gridGallery.setOnItemClickListener(new ItemClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
