/*
 * Declares the Android system objects the app reads (content, network, accounts, configuration,
 * resources, assets and packages) as read-only properties that an implementation supplies.
 */
package app.devicepolicy

import android.accounts.AccountManager
import android.content.ContentResolver
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.content.res.Configuration
import android.content.res.Resources
import android.net.ConnectivityManager

/**
 * The subset of Android system services provided by the Android SDK.
 **/
interface SystemServices {
    val contentResolver: ContentResolver

    val connectivityManager: ConnectivityManager

    val accountManager: AccountManager

    val configuration: Configuration

    val resources: Resources

    val assets: AssetManager

    val packageManager: PackageManager
}
