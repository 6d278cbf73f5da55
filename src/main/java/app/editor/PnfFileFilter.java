/*
 * Accepts directory entries whose name begins with the case-sensitive prefix pnf.
 */
package app.editor;

import java.io.File;
import java.io.FilenameFilter;

public final class PnfFileFilter implements FilenameFilter {
    public PnfFileFilter() {
    }

    @Override
    public final boolean accept(File file, String name) {
        return name.startsWith("pnf");
    }
}
