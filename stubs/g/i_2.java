package g;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the support library's alert controller: f_3 is the message shown in v; i, j, k are
 * the positive button's text, click Message and icon; m, n, o the negative button's. A tap sends a
 * copy of the button's Message to E, which hands it to the DialogInterface.OnClickListener it
 * carries.
 */
public class i_2 {
    public final j_2 dialog;
    public CharSequence f_3;
    public TextView v;
    public CharSequence i;
    public Message j;
    public Drawable k;
    public CharSequence m;
    public Message n;
    public Drawable o;

    public final Handler E = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
        }
    };

    public i_2(j_2 dialog) {
        this.dialog = dialog;
    }

    final void install() {
        LinearLayout root = new LinearLayout(dialog.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        v = new TextView(dialog.getContext());
        v.setText(f_3);
        root.addView(v);
        root.addView(button(i, j, k));
        root.addView(button(m, n, o));
        dialog.setContentView(root);
    }

    private Button button(CharSequence text, Message message, Drawable icon) {
        Button button = new Button(dialog.getContext());
        button.setText(text);
        button.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        button.setOnClickListener(view -> {
            if (message != null) {
                Message.obtain(message).sendToTarget();
            }
        });
        return button;
    }
}
