/*
 * Abstract int source. Its serializable shared instance forwards every call to the platform-chosen
 * default generator.
 */
package random;

import platform.PlatformSupport;

public abstract class IntGenerator {
    public static final SerializableRandomGenerator SERIALIZABLE_INSTANCE = new SerializableRandomGenerator();

    public static final IntGenerator DEFAULT_GENERATOR = PlatformSupport.INSTANCE.defaultRandom();

    public abstract int nextInt();
}
