/*
 * Reads the build flags and the signed-in user's name and e-mail from the settings fragment, then
 * passes them with the host activity to the feedback launcher.
 */
package com.dropbox.hellosign.home.impl.view

import app.request.FeedbackData

/**
 * Launches the feedback form with the user's name and e-mail.
 */
internal class FeedbackClickHandler(
    private val settingsFragment: HsSettingsFragment
) : () -> Unit {
    override fun invoke() {
        val buildInfo = settingsFragment.buildInfo
        // Debug and internal builds mark the feedback as a bug report.
        val isBugReport = buildInfo.isDebugBuild() || buildInfo.isInternalBuild()
        settingsFragment.feedbackLauncher.launch(
            settingsFragment.requireActivity(),
            FeedbackData(isBugReport = isBugReport),
            settingsFragment.helloSignUser.userName,
            settingsFragment.helloSignUser.userEmail
        )
    }
}
