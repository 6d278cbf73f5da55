package g;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the support library's alert dialog; its controller m lays out the message and
 * buttons when the dialog is first shown.
 */
public class j_2 extends Dialog {
    public final i_2 m;

    public j_2(Context context) {
        super(context);
        this.m = new i_2(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m.install();
    }
}
