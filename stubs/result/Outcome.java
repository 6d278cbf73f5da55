package result;

/**
 * Stand-in for the Kotlin runtime's result value: success, and the value it carries.
 */
public final class Outcome {
    public final boolean success;
    public final Object value;

    public Outcome(boolean success, Object value) {
        this.success = success;
        this.value = value;
    }
}
