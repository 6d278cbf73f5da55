package base;

import android.app.Activity;

/**
 * Stand-in for the support library's activity base class; the platform Activity does its work.
 */
public class BaseActivity extends Activity {
}
