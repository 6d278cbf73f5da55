package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.lifecycle:lifecycle-process. The process lifecycle moves to ON_START when
 * the first activity of the app starts and to ON_STOP when the last one stops. Each event reaches
 * an observer through its generated {@code <Observer>_LifecycleAdapter}. A new Application (a
 * new process, or a new test) gets a new owner.
 */
public final class ProcessLifecycleOwner implements LifecycleOwner, Application.ActivityLifecycleCallbacks {
    private static ProcessLifecycleOwner instance;

    private final ProcessLifecycle lifecycle = new ProcessLifecycle();
    private final Application application;
    private int startedActivities;

    private ProcessLifecycleOwner(Application application) {
        this.application = application;
    }

    public static synchronized ProcessLifecycleOwner get() {
        Application current = ActivityThread.currentApplication();
        if (instance == null || instance.application != current) {
            instance = new ProcessLifecycleOwner(current);
            current.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (startedActivities++ == 0) {
            lifecycle.moveTo(Lifecycle.State.STARTED, Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // ON_STOP is sent as soon as the count reaches zero, unlike androidx, which waits briefly
        // so that an activity recreated on a configuration change causes no stop and start;
        // ON_RESUME and ON_PAUSE are never sent here.
        if (--startedActivities == 0) {
            lifecycle.moveTo(Lifecycle.State.CREATED, Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private static final class ProcessLifecycle extends Lifecycle {
        private final List<LifecycleObserver> observers = new ArrayList<>();
        private Lifecycle.State state = Lifecycle.State.CREATED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            // The observer is only stored, unlike androidx, where addObserver at once brings it up
            // to the current state.
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public Lifecycle.State getCurrentState() {
            return state;
        }

        void moveTo(Lifecycle.State next, Lifecycle.Event event) {
            state = next;
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                try {
                    Class<?> adapter = Class.forName(observer.getClass().getName() + "_LifecycleAdapter");
                    Object instance = adapter.getConstructor(observer.getClass()).newInstance(observer);
                    adapter.getMethod("callMethods", Lifecycle.Event.class, boolean.class, MethodCallsLogger.class)
                            .invoke(instance, event, false, new MethodCallsLogger());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("No lifecycle adapter for " + observer, e);
                }
            }
        }
    }
}
