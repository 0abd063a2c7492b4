/*
 * Callback that parses a URL string into a Uri and starts a view intent for it from the settings
 * fragment.
 */
package com.dropbox.hellosign.home.impl.view

import android.content.Intent
import android.net.Uri

/**
 * Launches an intent to open a URL.
 */
internal class OpenUrlHandler(
    private val settingsFragment: HsSettingsFragment
) : (String) -> Unit {
    override fun invoke(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        settingsFragment.startActivity(intent)
    }
}
