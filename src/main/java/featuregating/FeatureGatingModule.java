package featuregating;

/**
 * The module behind client.ApplicationFileSwitchingProvider's file kind; the factory checks that
 * it is present before it hands out the feature-gating file.
 */
public final class FeatureGatingModule {
}
