/*
 * initialValue gives each thread a fresh Random, so no two threads share one; kind is stored but
 * never read.
 */
package storage;

import java.util.Random;

/**
 * Gives each thread its own Random, created on the thread's first get().
 */
public final class ThreadLocalStorage extends ThreadLocal<Object> {
    public final int kind;

    public ThreadLocalStorage(int kind) {
        this.kind = kind;
    }

    @Override
    protected final Object initialValue() {
        return new Random();
    }
}
