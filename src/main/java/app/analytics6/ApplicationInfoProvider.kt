/*
 * Builds one ApplicationFields at construction from the build type name, the user agent string and
 * the app label. Every get() call then returns that same instance.
 */
package app.analytics6

import android.app.Application
import android.content.pm.PackageManager
import app.envconfig.EnvConfigAccessors
import schema.ApplicationFields
import build.BuildInfo

class ApplicationInfoProvider(
    buildInfo: BuildInfo,
    userInfo: EnvConfigAccessors,
    application: Application,
    pm: PackageManager,
) : BasePropertyProvider<ApplicationFields>() {

    private val applicationInfo = ApplicationFields()

    init {
        applicationInfo.setBuildChannel(buildInfo.buildType.name)
        applicationInfo.setBuildVersion(userInfo.getUserAgent())
        // The label is converted with toString, so any text styling is dropped.
        applicationInfo.setProductName(pm.getApplicationLabel(application.applicationInfo).toString())
    }

    override fun get() = applicationInfo
}
