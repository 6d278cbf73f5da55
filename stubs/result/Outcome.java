package result;

/**
 * Stand-in for the push SDK's continuation result: success, and the value it carries.
 */
public final class Outcome {
    public final boolean success;
    public final Object value;

    public Outcome(boolean success, Object value) {
        this.success = success;
        this.value = value;
    }
}
