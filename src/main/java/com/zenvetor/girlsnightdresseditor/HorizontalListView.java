/*
 * An AdapterView that lays out every adapter item side by side, shifted left by offset, and routes
 * all touches through a GestureDetector. onLayout rebuilds the whole row from the adapter and
 * records contentWidth. onScroll clamps offset with that width and slides the existing children
 * without a new layout. A tap is matched to the child under the finger, and a data change requests
 * a fresh layout.
 */
package com.zenvetor.girlsnightdresseditor;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A row of the adapter's items that scrolls sideways with a finger and reports a tap on an item
 * to its OnItemClickListener.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    /** How far the row is scrolled, in pixels from its first item. */
    public int offset = 0;
    public int contentWidth = 0;
    public final GestureDetector gestures;
    public final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // A new layout re-reads the adapter, so added or removed items show up in the row.
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event is what makes the detector receive the later scroll and
                // tap events.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Keeps offset within 0 to contentWidth minus the width. With 1000 px of content
                // in a 400 px view, offset 550 plus 100 becomes 600. When the content is narrower
                // than the view, min goes negative and max yields 0.
                int next = Math.max(0, Math.min(offset + (int) distanceX, contentWidth - getWidth()));
                // The laid-out items only shift; onLayout places them from offset next time.
                for (int i = 0; i < getChildCount(); i++) {
                    getChildAt(i).offsetLeftAndRight(offset - next);
                }
                offset = next;
                invalidate();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Each child index equals its adapter position, because onLayout adds every
                    // item in order from 0; a tap between or past items returns false.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The new adapter must not be null, as the observer is registered on it. Scrolling
        // restarts at the first item.
        adapter.registerDataSetObserver(observer);
        offset = 0;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        // The row keeps no selection, so there is none to report or set.
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // No views are recycled: every pass drops all children and asks the adapter for fresh
        // ones, passing null as convertView.
        removeAllViewsInLayout();
        if (adapter == null) {
            return;
        }
        // An unspecified width lets each item take its own width, while the height is pinned to
        // the row's.
        int widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSpec = MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.EXACTLY);
        int x = -offset;
        for (int i = 0; i < adapter.getCount(); i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                // This default applies only when the adapter's view has no params;
                // ThumbnailAdapter's cells bring fixed square ones.
                params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            }
            // Adding in layout, with requestLayout suppressed, avoids starting another layout pass
            // from inside this one.
            addViewInLayout(child, -1, params, true);
            child.measure(getChildMeasureSpec(widthSpec, 0, params.width), getChildMeasureSpec(heightSpec, 0, params.height));
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
        // x began at minus offset, so adding offset back gives the full item width. With offset
        // 200 and three 300 px items, x ends at 700 and contentWidth is 900.
        contentWidth = x + offset;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event);
    }
}
