package adsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the ads SDK's banner view: loadAd shows a plain placeholder instead of an ad.
 */
public class AdBannerView extends FrameLayout {
    public AdBannerView(Context context) {
        super(context);
    }

    /**
     * Adds one more placeholder on each call and requests no ad.
     */
    public void loadAd() {
        TextView banner = new TextView(getContext());
        banner.setText("Ad");
        banner.setGravity(Gravity.CENTER);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.setTextColor(Color.BLACK);
        addView(banner, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
