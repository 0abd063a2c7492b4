/*
 * Holds the context's package name, read from the context on first access.
 */
package auth3

import android.content.Context

public class PackageNameProvider(
    private val context: Context,
    sessionStore: SafePackageManager
) {
    private val packageName: String? by lazy {
        context.packageName
    }

}
