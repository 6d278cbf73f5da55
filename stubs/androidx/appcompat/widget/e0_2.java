package androidx.appcompat.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for the support library's image view; the platform ImageView does its work.
 */
public class e0_2 extends ImageView {
    public e0_2(Context context) {
        super(context);
    }
}
