/*
 * Holds one shared INSTANCE; defaultRandom returns a new StoredRandomGenerator on each call, so
 * callers never share a generator object.
 */
package platform;

import random.IntGenerator;
import random.StoredRandomGenerator;

public final class PlatformSupport {
    public static final PlatformSupport INSTANCE = new PlatformSupport();

    /**
     * The platform's default generator draws from a Random kept per thread.
     */
    public final IntGenerator defaultRandom() {
        return new StoredRandomGenerator();
    }
}
