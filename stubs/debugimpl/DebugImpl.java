package debugimpl;

import h7.c_2;

/**
 * Stand-in for the push SDK's debug settings.
 */
public final class DebugImpl {
    public c_2 logLevel;

    public void setLogLevel(c_2 logLevel) {
        this.logLevel = logLevel;
    }
}
