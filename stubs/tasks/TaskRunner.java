package tasks;

import java.util.concurrent.Executor;

/**
 * Stand-in for the consent SDK's task runner; executor runs its requests.
 */
public final class TaskRunner {
    public final Executor executor;

    public TaskRunner(Executor executor) {
        this.executor = executor;
    }
}
