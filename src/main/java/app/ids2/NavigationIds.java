/*
 * Holds two named integer constants; the class has no behaviour.
 */
package app.ids2;

public final class NavigationIds {

    public static final int hellosign_home_navgraph = 2131755008;

    public static final int hs_iap_upgrade_navgraph = 2131755011;
}
