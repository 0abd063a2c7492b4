/*
 * Supplies system services from the application context. Most properties read the context again on
 * every access. The account manager instead comes from a provider that wraps a factory around the
 * application.
 */
package app.devicepolicy

import android.accounts.AccountManager
import android.app.Application
import android.content.ContentResolver
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager
import android.os.Looper

/**
 * The Android SDK-backed implementation.
 */
internal class SystemServicesImpl(application: Application) : SystemServices {
    private val appContext: Context = application
    /**
     * The application is wrapped in a provider so that the factories below can read it as their
     * delegate.
     */
    private val applicationProvider = inject.InstanceFactory.create(application)
    /**
     * Index 0 of ServiceFactory casts the application to Context and returns its
     * DevicePolicyManager.
     */
    private val devicePolicyManagerProvider: javax.inject.Provider<Any> =
        app.inject.LazyScopedProvider.of(ServiceFactory(applicationProvider, 0))
    private val accountManagerProvider: javax.inject.Provider<AccountManager> =
        app.inject.LazyScopedProvider.of(LoginFactory(applicationProvider, 0)) as javax.inject.Provider<AccountManager>
    private val looperProvider: javax.inject.Provider<Looper> =
        app.inject.LazyScopedProvider.of(LooperFactory(applicationProvider, 0)) as javax.inject.Provider<Looper>

    override val contentResolver: ContentResolver
        get() = appContext.contentResolver

    /**
     * Looked up on each access rather than stored in a field.
     */
    override val connectivityManager: ConnectivityManager
        get() {
            return appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        }

    override val accountManager: AccountManager
        get() = accountManagerProvider.get()

    /**
     * Read from the current resources each time, so it reflects the configuration at the moment of
     * access.
     */
    override val configuration: Configuration
        get() = appContext.resources.configuration

    override val resources: Resources
        get() = appContext.resources

    override val assets: AssetManager
        get() = appContext.assets

    override val packageManager: PackageManager
        get() = appContext.packageManager
}
