package debugimpl;

/**
 * Stand-in for the push SDK's debug settings.
 */
public final class DebugImpl {
    public LogLevel logLevel;

    public void setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
    }
}
