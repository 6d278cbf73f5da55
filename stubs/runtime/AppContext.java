package runtime;

import ia.d1_2;

/**
 * Stand-in for the Kotlin coroutines main context.
 */
public final class AppContext {
    public static final d1_2 current = new d1_2();
}
