package api.manager;

/**
 * The key a listener is registered under on a client connection.
 */
public final class FeatureKey<L> {
}
