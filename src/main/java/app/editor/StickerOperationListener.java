/*
 * Pairs a sticker view with the Stickers activity that holds it, both fixed at construction; it
 * adds no behaviour beyond keeping the two references.
 */
package app.editor;

import com.zenvetor.girlsnightdresseditor.Stickers;

/**
 * The OperationListener of a sticker: the StickerView, and the Stickers screen it sits on.
 */
public final class StickerOperationListener implements OperationListener {
    public final StickerView sticker;
    public final Stickers stickers;

    public StickerOperationListener(StickerView sticker, Stickers stickers) {
        this.sticker = sticker;
        this.stickers = stickers;
    }
}
