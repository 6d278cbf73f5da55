package push;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import debugimpl.DebugImpl;

import result.Outcome;

/**
 * Stand-in for the push SDK. No server is contacted: the notification permission request answers
 * with whether the platform reports the permission as held.
 */
public final class Sdk {
    private static final Sdk INSTANCE = new Sdk();

    private final DebugImpl debug = new DebugImpl();
    private final Notifications notifications = new Notifications();
    public Context context;

    public static Sdk getInstance() {
        return INSTANCE;
    }

    public DebugImpl getDebug() {
        return debug;
    }

    public void initWithContext(Context context, String appId) {
        this.context = context.getApplicationContext();
    }

    public Notifications getNotifications() {
        return notifications;
    }

    public final class Notifications {
        public void requestPermission(boolean fallbackToSettings, NotificationCallback callback) {
            // fallbackToSettings is ignored and no permission dialog is shown; the answer is
            // always a success carrying whether the permission is already held.
            boolean granted = context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED;
            callback.resume(new Outcome(true, granted));
        }
    }
}
