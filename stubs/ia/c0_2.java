package ia;

import java.util.concurrent.ForkJoinPool;

import ma.d_2;

/**
 * Stand-in for the Kotlin coroutines dispatchers: a is the default one, on a shared pool.
 */
public final class c0_2 {
    public static final d_2 a = new d_2(ForkJoinPool.commonPool());
}
