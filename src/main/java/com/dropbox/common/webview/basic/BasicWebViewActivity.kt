/*
 * Hosts one BasicWebViewFragment and hands it the title and URL read from the launching intent.
 * newIntent writes those extras under the same keys that onCreate reads.
 */
package com.dropbox.common.webview.basic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.airbnb.mvrx.launcher.MavericksBaseLauncherActivity
import com.dropbox.kaiken.scoping.AuthOptionalActivity

class BasicWebViewActivity : MavericksBaseLauncherActivity(), AuthOptionalActivity {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (finishIfInvalidAuth()) {
            finish()
        }
        // The fragment is built only on first creation, and a restored activity skips this step.
        // Missing extras become empty strings.
        if (savedInstanceState == null) {
            val title = intent.getStringExtra("EXTRA_TITLE") ?: ""
            var url = intent.getStringExtra("EXTRA_URL") ?: ""
            val fragment = BasicWebViewFragment.newInstance(title, url)
            setFragment(fragment)
        }
    }

    companion object {
        fun newIntent(context: Context, title: String?, url: String): Intent {
            val intent = Intent(context, BasicWebViewActivity::class.java)
            // A null title is stored as null and read back as an empty string.
            intent.putExtra("EXTRA_TITLE", title)
            intent.putExtra("EXTRA_URL", url)
            return intent
        }
    }
}
