package random;

import java.io.Serializable;

/**
 * Holds no fields, so a deserialized copy still draws from DEFAULT_GENERATOR.
 */
public final class SerializableRandomGenerator extends IntGenerator implements Serializable {
    // Delegates to the shared default generator.
    @Override
    public final int nextInt() {
        return IntGenerator.DEFAULT_GENERATOR.nextInt();
    }
}
