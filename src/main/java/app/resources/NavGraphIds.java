package app.resources;

/**
 * Navigation graph resource ids.
 */
public final class NavGraphIds {

    /**
     * This is a compile-time constant that callers inline, so changing it requires recompiling
     * them.
     */
    public static final int hellosign_signature_creation_navgraph = 2131755009;
}
