/*
 * Turns a URL string into a Custom Tabs intent that shows the page title, for launching through
 * the activity result API.
 */
package listeners

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.activity.result.contract.ActivityResultContract
import app.scope.AppScope
import com.dropbox.kaiken.skeleton.scoping.SingleIn

@SingleIn(clazz = AppScope::class)
class CustomTabsContract : ActivityResultContract<String, Unit>() {
    override fun createIntent(
        context: Context,
        input: String,
    ): Intent {
        val customTabsIntent = CustomTabsIntent.Builder()
        customTabsIntent.setShowTitle(true)
        val copy = customTabsIntent.build()
        val parse = Uri.parse(input)
        copy.intent.setData(parse)
        return copy.intent
    }

    /**
     * The result code and intent are dropped, so callers get Unit whatever the tab returns.
     */
    override fun parseResult(
        resultCode: Int,
        intent: Intent?,
    ) {
        /*no-op*/
    }
}
