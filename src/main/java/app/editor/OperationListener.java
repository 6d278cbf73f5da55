package app.editor;

/**
 * Ties a StickerView to the screen that holds it.
 */
public interface OperationListener {
}
