package request;

/**
 * Stand-in for the consent SDK's request parameters and their builder.
 */
public class RequestParameters {
    public boolean enabled;

    public RequestParameters() {
    }

    public RequestParameters(RequestParameters builder) {
        this.enabled = builder.enabled;
    }
}
