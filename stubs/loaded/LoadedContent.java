package loaded;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import loader.Callback;
import tasks.Task;

/**
 * Stand-in for the ads SDK's full-screen ad (interstitial and app-open). load answers on the main
 * thread with a new ad; show puts up a plain dialog, and dismissing it runs the task set with
 * setCallback.
 */
public class LoadedContent {
    public Task callback;

    /**
     * Never fails and ignores context, unlike the ads SDK, which fetches an ad and can call
     * onError.
     */
    public static void load(Context context, Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new LoadedContent()));
    }

    public void setCallback(Task callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        Dialog dialog = new Dialog(activity);
        TextView text = new TextView(activity);
        text.setText("Ad (tap to close)");
        text.setPadding(48, 48, 48, 48);
        text.setOnClickListener(view -> dialog.dismiss());
        dialog.setContentView(text);
        dialog.setOnDismissListener(d -> {
            if (callback != null) {
                callback.execute();
            }
        });
        dialog.show();
    }
}
