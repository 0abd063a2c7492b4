/*
 * Sign-in host contract: the activity dependencies plus a nested marker interface.
 */
package auth3

public interface SignInHost : ActivityDeps {
    public interface Marker
}
