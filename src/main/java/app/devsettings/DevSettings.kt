/*
 * Keeps the developer-chosen backend, server tier, devbox owner and app version header, restoring
 * them from state.json in a private app directory. restoreState parses the file through
 * StateParsers into a SavedState, applies the backend first, and then copies the tier index, owner
 * and header. The active config is found in configs by backend type.
 */
package app.devsettings

import android.content.Context
import app.hosts.Hosts
import app.logging.Logger
import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import json.JsonValue
import org.json.simple.parser.JSONParser
import org.json.simple.parser.ParseException

/**
 * Selected API backend, etc.
 */
class DevSettings {

  /**
   * There is one config per BackendType, and currentConfig's firstOrNull followed by !! relies on
   * every type having an entry here. The devbox lambda reads devboxOwner each time it runs, so an
   * owner restored later is still used.
   */
  private val configs = arrayListOf(
    BackendConfig(
      BackendType.PRODUCTION,
      Hosts.Companion::production,
      LinkedHashMap(),
      listOf("prod", "stage", "canary"),
    ),
    devboxConfig { devboxOwner },
    sandcastleConfig(),
  )
  private var backend: BackendType = BackendType.PRODUCTION
  private var selectedServerTierIndex = 0

  /**
   * Host prefix of the devbox backend.
   */
  var devboxOwner: String = ""
    private set

  var appVersionHeader = ""
    private set

  private val currentConfig: BackendConfig
    get() = configs.firstOrNull { it.type == backend }!!

  /**
   * Indexes into the selected config's tiers; for example, index 2 on PRODUCTION gives canary.
   * DEVBOX and SANDCASTLE have only prod, so only index 0 is in range there.
   */
  val serverTier: String get() = currentConfig.serverTiers[selectedServerTierIndex]
  val isProduction get() = currentConfig.type == BackendType.PRODUCTION

  /**
   * Restore saved state.
   */
  fun restoreState(context: Context) {
    val stateFile = File(context.getDir("dev_settings", Context.MODE_PRIVATE), "state.json")

    val parser = StateParsers.parser

    // Only IOException, NumberFormatException and ParseException are caught; any of them leaves every field at its
    // default.
    val savedState: SavedState = try {
      val contents = stateFile.readText(Charset.forName("UTF-8"))
      parser(JsonValue(JSONParser().parse(contents)))
    } catch (e: IOException) {
      Logger.logDebug("DevSettings", "Restore state issue", e)
      return
    } catch (e: ParseException) {
      Logger.logDebug("DevSettings", "Restore state issue", e)
      return
    } catch (e: NumberFormatException) {
      Logger.logDebug("DevSettings", "Restore state issue", e)
      return
    }

    try {
      // This must run before the index is restored, because setBackendType resets the index to 0.
      setBackendType(BackendType.valueOf(savedState.backendType))
    } catch (iae: IllegalArgumentException) {
      Logger.logInfo("DevSettings", "Unknown backend type: ${savedState.backendType}", null)
      return
    }

    val user = savedState.user
    if (!currentConfig.users.keys.contains(user)) {
      Logger.logInfo("DevSettings", "Saved user doesn't exist!", null)
    }

    selectedServerTierIndex = savedState.serverTierIndex
    devboxOwner = savedState.devboxOwner
    appVersionHeader = savedState.appVersion
  }

  fun setBackendType(backendType: BackendType) {
    Logger.logInfo("DevSettings", "backend type: $backendType", null)
    selectedServerTierIndex = 0 // force to prod
    backend = backendType
  }
}
