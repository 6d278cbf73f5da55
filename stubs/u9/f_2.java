package u9;

/**
 * Stand-in for the Kotlin runtime's null checks: each throws when the value is null.
 */
public final class f_2 {
    private f_2() {
    }

    public static void g(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    public static void h(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
