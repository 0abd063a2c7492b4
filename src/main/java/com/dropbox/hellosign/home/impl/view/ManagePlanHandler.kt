/*
 * Handles the manage-plan tap from settings. With a store subscription it opens the Play Store
 * subscriptions page in a view intent; otherwise it shows an informational dialog. The tap is
 * tracked in both cases.
 */
package com.dropbox.hellosign.home.impl.view

import android.content.Intent
import android.net.Uri
import app.ui.clicks.DbxAlertDialogBuilder
import resources.R

/**
 * Opens the Play Store subscriptions page or shows the manage plan dialog.
 */
internal class ManagePlanHandler(
    private val settingsFragment: HsSettingsFragment
) : (Boolean) -> Unit {
    override fun invoke(hasStoreSubscription: Boolean) {
        if (hasStoreSubscription) {
            val subscriptionSku = "hellosign.essentials.1m"
            val params = mapOf(
                "sku" to subscriptionSku,
                "package" to "com.dropbox.app.hellosign"
            )

            // Each map entry becomes one query parameter, in insertion order, so the page receives
            // sku and then package. Uri.Builder encodes the values.
            val uri = Uri.parse("https://play.google.com/store/account/subscriptions")
                .buildUpon()
                .apply {
                    params.forEach { (key, value) ->
                        appendQueryParameter(key, value)
                    }
                }
                .build()

            val intent = Intent(Intent.ACTION_VIEW, uri)
            settingsFragment.startActivity(intent)
        } else {
            // The dialog has only an OK button with no listener, so tapping it simply dismisses
            // the dialog.
            DbxAlertDialogBuilder(settingsFragment.requireContext())
                .setMessage(R.string.manage_plan_body)
                .setTitle(R.string.manage_plan_label)
                .setPositiveButton(R.string.ok_button, null)
                .create()
                .show()
        }
        settingsFragment.viewModel.trackManagePlanTap()
    }
}
