package tasks;

/**
 * Stand-in for the SDKs' callback type: execute runs when the awaited event (an ad dismissed) has
 * happened. code tells the generated subclasses apart.
 */
public abstract class Task {
    public final int code;

    public Task(int code) {
        this.code = code;
    }

    public abstract void execute();
}
