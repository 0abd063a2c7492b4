/*
 * A marker interface with no members. ConnectionCallbacks implements it.
 */
package api.manager;

public interface ConnectionListener {
}
