/*
 * Supplies one app-scoped ConfigurationProvider created from an Android Configuration.
 */
package app.factory

import android.content.res.Configuration
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class ConfigurationHolder(configuration: Configuration) : ConfigurationProvider
