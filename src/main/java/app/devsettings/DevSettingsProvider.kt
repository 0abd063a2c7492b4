/*
 * Exposes dev settings, server tier and hosts; settings and tier may be null.
 */
package app.devsettings

import app.hosts.Hosts

interface DevSettingsProvider {
  val serverTier: String?
  val settings: DevSettings?

  fun getHosts(): Hosts
}
