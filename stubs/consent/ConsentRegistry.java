package consent;

import android.app.Activity;

import java.util.function.Supplier;

/**
 * Stand-in for the consent SDK's registry: one ConsentInfo for the whole app.
 */
public final class ConsentRegistry {
    private static final ConsentRegistry INSTANCE = new ConsentRegistry();

    private final ConsentInfo consentInfo = new ConsentInfo();

    public final Supplier<ConsentInfo> consentInfoProvider = () -> consentInfo;

    public static ConsentRegistry forActivity(Activity activity) {
        return INSTANCE;
    }
}
