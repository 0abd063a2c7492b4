/*
 * Builds one of three services from a delegate provider, chosen by index: 0 gives the
 * DevicePolicyManager, 1 gives an AmplitudeIdentityTracker, and any other value gives a
 * PermissionProcessorFactory.
 */
package app.devicepolicy

import android.app.admin.DevicePolicyManager
import android.content.Context
import app.analytics7.AmplitudeIdentityTracker
import app.permission.PermissionManager
import app.permission.PermissionProcessorFactory

class ServiceFactory(private val delegateProvider: javax.inject.Provider<*>, val index: Int) : providers.InstanceFactory<Any>, inject.DependencyProvider<Any> {
    override fun get(): Any {
        val provider = delegateProvider
        val result = when (index) {
            // Each branch casts the delegate's value, so the provider must supply the type that
            // its index expects.
            0 -> {
                val context = provider.get() as Context
                context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager
            }

            1 ->
                AmplitudeIdentityTracker(provider.get() as com.amplitude.api.AmplitudeClient)

            else ->
                PermissionProcessorFactory(provider.get() as PermissionManager)
        }
        return result
    }
}
