package androidx.appcompat.widget;

import app.editor.OperationListener;

/**
 * The OperationListener of a sticker: j is the StickerView, k the Stickers screen it sits on.
 */
public final class a0_2 implements OperationListener {
    public final Object j;
    public final Object k;

    public a0_2(Object j, Object k) {
        this.j = j;
        this.k = k;
    }
}
