package authstate

/**
 * The module behind auth3.ProviderFactory for every id but 0; the factory checks its type before
 * it hands out the feature-gate key.
 */
class AuthStateSource
