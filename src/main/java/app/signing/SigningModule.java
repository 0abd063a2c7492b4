package app.signing;

/**
 * The module that the e-signature API providers of this package belong to. Written from its
 * callers: the providers only hold it as their parent and call none of its members; each builds
 * its object the way the app graph does.
 */
public final class SigningModule {
}
