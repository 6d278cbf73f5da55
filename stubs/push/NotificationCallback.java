package push;

import java.util.function.Consumer;

import ia.d1_2;

/**
 * Stand-in for the push SDK's continuation: hands the outcome to the consumer on the given
 * dispatcher.
 */
public final class NotificationCallback {
    public final Consumer consumer;
    public final d1_2 context;

    public NotificationCallback(Consumer consumer, d1_2 context) {
        this.consumer = consumer;
        this.context = context;
    }

    public void resume(Object outcome) {
        context.execute(() -> consumer.accept(outcome));
    }
}
