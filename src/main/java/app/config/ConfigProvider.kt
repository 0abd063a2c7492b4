/*
 * Exposes the EnvironmentConfig singleton as this app's EnvironmentProvider configuration.
 */
package app.config

import app.firebase.EnvironmentProvider

object ConfigProvider: EnvironmentProvider {
    override val config: EnvironmentConfig = EnvironmentConfig

}
