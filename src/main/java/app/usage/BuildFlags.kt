package app.usage

import analytics.events.PropertyStore
import analytics.events.SuperPropertiesProvider
import build.BuildInfo
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class BuildFlags(
  buildInfo: BuildInfo,
) : PropertyStore, SuperPropertiesProvider {

  /**
   * Insertion order keeps these four flags in a stable order.
   */
  private val properties = LinkedHashMap<String, Boolean?>().apply {
    set("is_internal", buildInfo.isInternal)
    set("is_beta", buildInfo.isBeta)
    set("is_debug", buildInfo.isDebug)
    set("is_app_being_tested", buildInfo.isAppBeingTested)
  }

  override fun removeProperty(key: String) {
    properties.remove(key)
  }

  /**
   * The live map is returned, so callers see later putBoolean and removeProperty changes.
   */
  override fun getProperties(): LinkedHashMap<String, Boolean?> = properties

  override fun putBoolean(key: String, value: Boolean?) {
    properties[key] = value
  }

  /** The flags, as strings, go with every analytics event. */
  override fun getSuperProperties(): Map<String, String> = properties.mapValues { it.value.toString() }

}
