/*
 * join appends to the given builder, so the folder changes too: "/a", "/" and "b" leave "/a/b" in
 * it.
 */
package text;

public final class PathJoiner {
    /**
     * Appends the separator and the name to the folder and returns the whole path.
     */
    public static String join(StringBuilder folder, String separator, String name) {
        return folder.append(separator).append(name).toString();
    }
}
