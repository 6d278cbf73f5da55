/*
 * nextInt delegates to whichever java.util.Random the subclass returns from getRandom.
 */
package random;

import java.util.Random;

public abstract class RandomGeneratorBase extends IntGenerator {
    @Override
    public final int nextInt() {
        return this.getRandom().nextInt();
    }

    public abstract Random getRandom();
}
