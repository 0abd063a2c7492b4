/*
 * Exposes the managed-user helper and the restrictions helper that the device component provides.
 */
package di

interface DeviceComponent {
    val managedUserComponent: ManagedUserHelper
    val restrictionsHelper: RestrictionsHelper
}
