/*
 * Creates DevSettings on first access, only when the build enables dev settings, and restores
 * saved state at that moment. Each value is cached by lazy, so serverTier keeps the tier seen on
 * first read.
 */
package app.devsettings

import android.content.Context
import app.hosts.Hosts
import build.BuildInfo
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope

@SingleIn(AppScope::class)
class DevSettingsProviderImpl(
  context: Context,
  buildInfo: BuildInfo,
) : DevSettingsProvider {

  private val settingsLazy by lazy {
    if (buildInfo.isDevSettingsEnabled()) DevSettings().apply { restoreState(context) } else null
  }

  private val serverTierLazy by lazy { settings?.serverTier }

  private val hostsLazy by lazy {
    settings
    Hosts.production
  }

  override val serverTier: String? get() = serverTierLazy
  override val settings: DevSettings? get() = settingsLazy
  override fun getHosts(): Hosts = hostsLazy
}
