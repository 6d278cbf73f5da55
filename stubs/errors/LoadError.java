package errors;

/**
 * Stand-in for the ads SDK's load error.
 */
public class LoadError {
}
