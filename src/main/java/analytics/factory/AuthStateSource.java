package analytics.factory;

/**
 * The module behind the analytics factories; they check that it is present before they hand out
 * the analytics component.
 */
public final class AuthStateSource {
}
