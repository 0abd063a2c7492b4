/*
 * Plain values read back from the state file by StateParsers.
 */
package app.devsettings

class SavedState(
  val backendType: String,
  val user: String?,
  val serverTierIndex: Int,
  val devboxOwner: String,
  val appVersion: String,
  useStormcrowOverride: Boolean,
)
