/*
 * Stand-in for AndroidX Navigation's NavDeepLinkBuilder: a pending intent that starts an activity
 * whose NavController, once its graph is set, opens the given destination with the given arguments.
 */
package androidx.navigation

import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Bundle

class NavDeepLinkBuilder(private val context: Context) {
    private val intent: Intent = (context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent())
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    private var graphId = 0
    private var destinationId = 0
    private var args: Bundle? = null

    fun setComponentName(componentName: ComponentName): NavDeepLinkBuilder = apply { intent.component = componentName }

    fun setGraph(navGraphId: Int): NavDeepLinkBuilder = apply { graphId = navGraphId }

    fun setDestination(destId: Int): NavDeepLinkBuilder = apply { destinationId = destId }

    fun setArguments(args: Bundle?): NavDeepLinkBuilder = apply { this.args = args }

    /** The destination must be in the graph; links to other arguments get other request codes. */
    fun createPendingIntent(): PendingIntent {
        val graph = NavInflater(context).inflate(graphId)
        requireNotNull(graph.findNode(destinationId)) { "Navigation destination $destinationId is not in the navigation graph" }
        val link = Intent(intent).putExtra(KEY_DESTINATION, destinationId).putExtra(KEY_ARGS, args)
        val requestCode = 31 * destinationId + (args?.keySet()?.sorted()?.map { args?.get(it) }?.hashCode() ?: 0)
        return PendingIntent.getActivity(context, requestCode, link, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }

    companion object {
        const val KEY_DESTINATION = "android-support-nav:controller:deepLinkDestination"
        const val KEY_ARGS = "android-support-nav:controller:deepLinkExtras"
    }
}
