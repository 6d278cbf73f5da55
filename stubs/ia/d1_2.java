package ia;

import android.os.Handler;
import android.os.Looper;

import ma.d_2;

/**
 * Stand-in for the Kotlin coroutines main dispatcher: runs blocks on the main thread.
 */
public final class d1_2 extends d_2 {
    public d1_2() {
        super(new Handler(Looper.getMainLooper())::post);
    }
}
