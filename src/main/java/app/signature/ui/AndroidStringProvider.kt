/*
 * Resolves string resource IDs through the given Android Context, and is scoped with SingleIn to
 * AppScope.
 */
package app.signature.ui

import android.content.Context
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope

@SingleIn(AppScope::class)
class AndroidStringProvider(private val context: Context) : StringProvider {
    override fun getString(resourceId: Int): String = context.getString(resourceId)
}
