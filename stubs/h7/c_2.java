package h7;

/**
 * Stand-in for the push SDK's log levels.
 */
public enum c_2 {
    VERBOSE
}
