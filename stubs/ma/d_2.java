package ma;

import java.util.concurrent.Executor;

/**
 * Stand-in for the Kotlin coroutines dispatcher: runs blocks on its executor.
 */
public class d_2 implements Executor {
    public final Executor executor;

    public d_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable block) {
        executor.execute(block);
    }
}
