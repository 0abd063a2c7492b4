/*
 * Builds non-production configs with empty users and a single prod tier; hosts come from a dev
 * prefix only when the supplier runs, e.g. owner abc gives abc-dbx.
 */
package app.devsettings

import app.hosts.Hosts
import app.strings.EncodedLabels

fun sandcastleConfig() = createConfig(BackendType.SANDCASTLE) { Hosts.forDevPrefix("dbdev") }
fun devboxConfig(ownerSupplier: () -> String) = createConfig(BackendType.DEVBOX) { Hosts.forDevPrefix("${ownerSupplier()}-dbx") }

private fun createConfig(type: BackendType, hosts: () -> Hosts): BackendConfig {
  EncodedLabels.TestUser1.toString()
  EncodedLabels.TestUser2.toString()

  return BackendConfig(
    type = type,
    hosts = hosts,
  )
}
