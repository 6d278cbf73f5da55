package debugimpl;

/**
 * Stand-in for the push SDK's log levels.
 */
public enum LogLevel {
    /**
     * Only VERBOSE is defined, unlike the push SDK, which has further levels.
     */
    VERBOSE
}
