/*
 * getRandom returns the Random held in a ThreadLocalStorage constructed with argument 8.
 * checkNotNullExpressionValue throws if the storage returns null, before the cast.
 */
package random;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import storage.ThreadLocalStorage;

public final class StoredRandomGenerator extends RandomGeneratorBase {
    public final ThreadLocalStorage randomStorage;

    public StoredRandomGenerator() {
        this.randomStorage = new ThreadLocalStorage(8);
    }

    @Override
    public final Random getRandom() {
        Object obj = this.randomStorage.get();
        Intrinsics.checkNotNullExpressionValue(obj, "implStorage.get()");
        return (Random) obj;
    }
}
