/*
 * Checks that both IntGenerator instances give negative and positive ints, and that
 * DEFAULT_GENERATOR, cast to StoredRandomGenerator, keeps one Random per thread: the same object
 * on repeated calls in one thread and a different one in a new thread.
 */
package random;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

public class IntGeneratorTest {
    /**
     * Draws 200 values and passes only if at least one was below zero and one above; a zero counts
     * for neither sign.
     */
    private static void assertSpreadOverBothSigns(IntGenerator generator) {
        boolean negative = false;
        boolean positive = false;
        for (int i = 0; i < 200; i++) {
            int value = generator.nextInt();
            negative |= value < 0;
            positive |= value > 0;
        }
        assertTrue(negative && positive);
    }

    @Test
    public void bothGeneratorsGiveIntsOverTheFullRangeFromARandomPerThread() throws Exception {
        assertSpreadOverBothSigns(IntGenerator.DEFAULT_GENERATOR);
        assertSpreadOverBothSigns(IntGenerator.SERIALIZABLE_INSTANCE);

        StoredRandomGenerator stored = (StoredRandomGenerator) IntGenerator.DEFAULT_GENERATOR;
        Random mine = stored.getRandom();
        assertSame(mine, stored.getRandom());
        AtomicReference<Random> other = new AtomicReference<>();
        Thread thread = new Thread(() -> other.set(stored.getRandom()));
        thread.start();
        // join makes sure the other thread has stored its Random before the two are compared.
        thread.join();
        assertNotSame(mine, other.get());
    }
}
