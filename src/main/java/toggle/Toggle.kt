package toggle

/**
 * A feature that is on or off for the current build and user.
 */
interface Toggle {
    val isFeatureEnabled: Boolean
}
