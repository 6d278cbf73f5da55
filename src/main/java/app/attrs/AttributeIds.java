/*
 * Holds one public, fixed table of integer identifiers that other code shares through a static
 * array.
 */
package app.attrs;

public abstract class AttributeIds {
    public static final int[] ids = {
            0x10100c4, 0x10100eb, 0x10100f1, 0x7f0301bc,
            0x7f0301bd, 0x7f0301be, 0x7f0301bf, 0x7f0301c0,
            0x7f030257, 0x7f030381, 0x7f0303bb, 0x7f0303c6
    };
}
