/*
 * Answers whether Google Play services are available, given an optional version code.
 */
package auth3

public interface PlayServicesCheck {
    public fun isAvailable(appVersionCode: Int?): Boolean
}
