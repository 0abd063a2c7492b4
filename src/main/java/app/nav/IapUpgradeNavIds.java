package app.nav;

/**
 * Compile-time constant: callers inline the value, so changing it needs recompiling them.
 */
public final class IapUpgradeNavIds
{
    // Resource id of the IAP upgrade navigation graph.
    public static final int hs_iap_upgrade_navgraph = 2131755011;
}
