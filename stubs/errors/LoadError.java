package errors;

/**
 * Stand-in for the ads SDK's load error.
 */
public class LoadError {
    public final String message;

    public LoadError(String message) {
        this.message = message;
    }
}
