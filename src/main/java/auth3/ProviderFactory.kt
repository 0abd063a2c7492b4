package auth3

import android.content.Context
import android.os.UserManager
import authstate.AuthStateSource
import javax.inject.Provider as DependencyProvider
import logging.FeatureLog
import providers.InstanceFactory as Provider
import services.SystemServicesModule

/** Supplies the [UserManager] for id 0, otherwise the feature-gate key for the injected user id. */
public class ProviderFactory(
    private val module: Any,
    private val dependency: DependencyProvider<*>,
    @JvmField public val id: Int,
) : Provider<Any> {

    /**
     * The module must match the id. Id 0 needs a SystemServicesModule and any other id needs an
     * AuthStateSource, or the cast throws ClassCastException.
     */
    override fun get(): Any =
        when (id) {
            0 -> {
                module as SystemServicesModule
                val context = dependency.get() as Context
                context.getSystemService(Context.USER_SERVICE) as UserManager
            }
            else -> {
                module as AuthStateSource
                val key = dependency.get() as String
                val logKey: String = "AuthTalreRel:$key"
                FeatureLog.log(logKey)
                // Key "x" is logged and returned as "AuthTalreRel:x".
                logKey
            }
        }
}
