/*
 * Exposes the EnvironmentConfig that an implementation holds for the current environment.
 */
package app.firebase

import app.config.EnvironmentConfig

interface EnvironmentProvider {
  val config: EnvironmentConfig
}
