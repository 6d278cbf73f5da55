package loader;

import errors.LoadError;

/**
 * Stand-in for the ads SDK's load callback of a full-screen ad.
 */
public abstract class Callback {
    public abstract void onLoaded(Object ad);

    public abstract void onError(LoadError error);
}
