/*
 * Wipes the app's cache directory, all WebView cookies and web storage as soon as a task starts;
 * finishing a task does nothing.
 */
package webdata

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebStorage
import app.tasks.TaskListener

class WebDataClearer(private val context: Context) : TaskListener {
    override fun onStarted(taskName: String?) {
        context.cacheDir.deleteRecursively()
        CookieManager.getInstance().removeAllCookies(null)
        WebStorage.getInstance().deleteAllData()
    }

    override fun onFinished(taskName: String?) {}
}
