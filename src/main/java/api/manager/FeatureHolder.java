package api.manager;

/**
 * A listener registered on a client connection under its FeatureKey.
 */
final class FeatureHolder {
}
