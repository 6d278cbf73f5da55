package consent;

import android.os.Handler;
import android.os.Looper;

import tasks.TaskRunner;

/**
 * Stand-in for the consent SDK's consent information. Ads may be requested once a consent request
 * has been answered; this stand-in answers that consent is not required.
 */
public final class ConsentInfo {
    public final Object lock = new Object();
    public boolean requested;
    public boolean answered;
    public final TaskRunner taskRunner = new TaskRunner(new Handler(Looper.getMainLooper())::post);

    public boolean canRequestAds() {
        synchronized (lock) {
            return answered;
        }
    }

    /** Called on the main thread when a consent request has been answered. */
    public interface SuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    /** Called on the main thread when a consent request has failed. */
    public interface FailureListener {
        void onConsentInfoUpdateFailure(String message);
    }
}
