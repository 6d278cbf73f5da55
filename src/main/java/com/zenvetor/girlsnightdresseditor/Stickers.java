/*
 * Screen for placing stickers over the shared edited bitmap. onCreate closes with a toast when
 * SharedImage.bitmap is null, and otherwise sets the orientation from the bitmap's shape and shows
 * it. It then hands the save button, two image views and the horizontal sticker list to
 * StickersClickListener and ItemClickListener instances, each given this activity and its own
 * code. currentSticker, gridView, selectedIndex and selectedSticker are never set here, so they
 * start as null or 0 until other code assigns them.
 */
package com.zenvetor.girlsnightdresseditor;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import listeners.ItemClickListener;

import shared.SharedImage;

import app.editor.StickerAdapter;
import app.editor.StickerView;
import app.editor.StickersClickListener;

import java.util.ArrayList;

public class Stickers extends Activity {

    /**
     * Raw list, replaced by a fresh empty list on every onCreate.
     */
    public ArrayList stickerViews;
    public int selectedIndex;
    public ImageView sticker1View;
    public ImageView secondStickerView;
    public int selectedSticker;
    public HorizontalListView stickerList;

    public final String[] sticker_Names = {"", "", "",
            "", "", "",
            "", "", "",
            "", "", "",
            "", "", "",
            "", "", "",
            "", "", "",
            "", "", "",
            "", "", ""
    };
    public final String[] stickerIds = {"", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", "", "", "", "",
            "", ""
    };

    public StickerView currentSticker;
    public GridView gridView;
    public RelativeLayout mainFrame = null;

    /**
     * Calls finish() directly in place of the default back handling.
     */
    @Override
    public final void onBackPressed() {
       finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        System.gc();
        // Returning after finish() stops setup before any view uses the missing bitmap.
        if (SharedImage.bitmap == null) {
            Toast.makeText(Stickers.this,
                    getString(R.string.tryagain), Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        // Wider-than-tall images lock the screen to landscape, and all others to portrait.
        if (SharedImage.bitmap.getWidth() > SharedImage.bitmap.getHeight()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.stickers);
        ((ImageView) findViewById(R.id.main_img)).setImageBitmap(SharedImage.bitmap);
        // The field is a raw ArrayList, so element types are not checked at compile time.
        stickerViews = new ArrayList<Object>();
        mainFrame = findViewById(R.id.mainFrame);

        secondStickerView = findViewById(R.id.iv_2);
        ((ImageView) findViewById(R.id.save)).setOnClickListener(new StickersClickListener(this,0));
        sticker1View = (ImageView) findViewById(R.id.Steakers1);
        secondStickerView.setOnClickListener(new StickersClickListener(this,1));
        sticker1View.setOnClickListener(new StickersClickListener(this,2));
        stickerList = findViewById(R.id.hlvCustomList2);
        StickerAdapter adapter = new StickerAdapter(this,sticker_Names);
        stickerList.setAdapter(adapter);
        stickerList.setOnItemClickListener(new ItemClickListener(this,3));
    }
}
