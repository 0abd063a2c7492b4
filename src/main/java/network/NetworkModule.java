package network;

/**
 * Module of the network bindings (the Moshi instance for stored tokens, the analytics logger).
 * Its factories build each object themselves, so the module has no members of its own.
 */
public final class NetworkModule {
}
