/*
 * Receives an Outcome and, only when it succeeded, unboxes its value as a Boolean without keeping
 * the result.
 */
package app.editor;

import java.util.function.Consumer;

import result.Outcome;

public final class FrontScreenConsumer implements Consumer {

    @Override
    public final void accept(Object o) {

        Outcome result = (Outcome) o;

        if (result.success) {

            ((Boolean) result.value).booleanValue();

        }

    }

}
