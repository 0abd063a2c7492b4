/*
 * Converts the parsed JSON object into a SavedState by reading six fixed keys. Some key names
 * differ from the fields they fill; for example, selectedServerTierIndex feeds serverTierIndex.
 * DevSettings.restoreState calls the shared parser instance.
 */
package app.devsettings

import app.logging.Logger
import common.JsonExtractor
import json.JsonException
import json.JsonValue

object StateParsers {
  const val VERSION = 0

  val parser = StateParser()

  class StateParser : JsonExtractor() {
    @Throws(JsonException::class)
    operator fun invoke(d: JsonValue): SavedState {
      val di = d.asMap()

      Logger.logDebugLazy("DevSettings") { "JsonExtractor:$di" }
      return SavedState(
        di.get("backendType").asString(),
        di.get("user").asStringOrNull(),
        di.get("selectedServerTierIndex").asInt(),
        di.get("devboxOwnerUsername").asString(),
        di.get("appVersionRequestHeader").asString(),
        di.get("useStormcrowOverride").asBoolean(),
      )
    }
  }
}
