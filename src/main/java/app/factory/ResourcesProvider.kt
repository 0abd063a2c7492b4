/*
 * Supplies one app-scoped ResourcesSource created from Android Resources.
 */
package app.factory

import android.content.res.Resources
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(AppScope::class)
class ResourcesProvider(resources: Resources) : ResourcesSource
