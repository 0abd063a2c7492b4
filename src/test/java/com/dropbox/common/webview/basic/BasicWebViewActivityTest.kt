package com.dropbox.common.webview.basic

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import com.dropbox.common.android.ui.widgets.DbxToolbarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BasicWebViewActivityTest {

    @Test
    fun showsThePageAndLoadsOnlySecureResources() {
        val intent = BasicWebViewActivity.newIntent(
            RuntimeEnvironment.getApplication(), "Help", "https://esign.example/help"
        )
        val activity = Robolectric.buildActivity(BasicWebViewActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val webView = activity.findViewById<WebView>(R.id.web_view)!!
        assertEquals("https://esign.example/help", shadowOf(webView).lastLoadedUrl)
        val toolbarLayout = activity.findViewById<DbxToolbarLayout>(R.id.dbx_toolbar_layout)!!
        assertEquals("Help", toolbarLayout.toolbar.title.toString())

        val client = shadowOf(webView).webViewClient
        assertNull(client.shouldInterceptRequest(webView, "https://esign.example/logo.png"))
        assertNull(client.shouldInterceptRequest(webView, "data:text/plain,hi"))
        assertNotNull(client.shouldInterceptRequest(webView, "http://esign.example/logo.png"))

        assertFalse(client.shouldOverrideUrlLoading(webView, "https://app.esign.example/page"))
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://elsewhere.example/page"))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://elsewhere.example/page", opened.data.toString())
    }
}
