package push;

import java.util.function.Consumer;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Stand-in for the push SDK's continuation: hands the outcome to the consumer on the given
 * dispatcher.
 */
public final class NotificationCallback {
    public final Consumer consumer;
    public final CoroutineDispatcher context;

    public NotificationCallback(Consumer consumer, CoroutineDispatcher context) {
        this.consumer = consumer;
        this.context = context;
    }

    public void resume(Object outcome) {
        context.dispatch(EmptyCoroutineContext.INSTANCE, () -> consumer.accept(outcome));
    }
}
