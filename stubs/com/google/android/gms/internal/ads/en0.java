package com.google.android.gms.internal.ads;

import android.content.Context;

import g.j_2;

/**
 * Stand-in for the support library's alert dialog builder: h() creates the dialog.
 */
public class en0 {
    public final Context context;

    public en0(Context context) {
        this.context = context;
    }

    public j_2 h() {
        return new j_2(context);
    }
}
