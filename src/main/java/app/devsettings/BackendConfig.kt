/*
 * Holds one backend choice: its type, lazy hosts, users and server tiers.
 */
package app.devsettings

import app.hosts.Hosts

class BackendConfig(
  val type: BackendType,
  private val hosts: () -> Hosts,
  val users: LinkedHashMap<String, String> = LinkedHashMap(),
  val serverTiers: List<String> = listOf("prod"),
)
