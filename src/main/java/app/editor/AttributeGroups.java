/*
 * Groups integer identifiers into three public static arrays, one per named group, for shared
 * lookup.
 */
package app.editor;

public abstract class AttributeGroups {
    public static final int[] galleryAttrs = {0x7f030195};
    public static final int[] stickerAttrs = {0x7f03003a, 0x7f0301f7, 0x7f0303ba, 0x7f03049b};
    public static final int[] frameAttrs = {0x10100e0, 0x1010129, 0x10103a5, 0x7f03016b};
}
