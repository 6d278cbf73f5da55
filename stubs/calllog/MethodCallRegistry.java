package calllog;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the lifecycle library's method-call log: which observer methods one dispatch has
 * already called, as a bit mask under each method's name.
 */
public class MethodCallRegistry {
    public final Map<String, Integer> calledMethods = new HashMap<>();
}
