/*
 * Adds no behaviour to HorizontalListView; its two-argument constructor passes context and
 * attributes through, as layout inflation requires.
 */
package com.zenvetor.girlsnightdresseditor.ecogallery;

import android.content.Context;
import android.util.AttributeSet;

import com.zenvetor.girlsnightdresseditor.HorizontalListView;

/**
 * The outer-frame gallery: a sideways-scrolling row of thumbnails that reports taps.
 */
public class EcoGallery extends HorizontalListView {
    public EcoGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
