/*
 * Shows download-status snackbars inside a ConstraintLayout that attach supplies, and hands the
 * display work to a SnackbarController. attach must run before any show method, because each show
 * method resolves its label text from the Resources stored there. detach dismisses the current
 * snackbar, clears the container and drops the Resources. Each show method dismisses the visible
 * snackbar before it shows its own.
 */
package app.download.snackbar

import android.content.res.Resources
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.Snackbar
import saf.export.R
import ui.snackbar.SnackbarController
import ui.snackbar.SnackbarHost
import ui.snackbar.SnackbarUtils

/**
 * Shows download-related snackbars through a [SnackbarController].
 */
class DownloadSnackbarController : SnackbarHost {
    private var resources: Resources? = null
    private val snackbarHost = SnackbarController()

    /**
     * Forwards the snackbar to the controller without the dismiss step that the show methods
     * perform.
     */
    override fun attachSnackbar(snackbar: Snackbar) {
        snackbarHost.showSnackbar(snackbar)
    }

    /**
     * Dismisses first, while the container is still set, before the container is cleared.
     */
    fun detach() {
        dismiss()
        snackbarHost.clearContainer()
        resources = null
    }

    fun dismiss() = snackbarHost.dismissSnackbar()

    override fun getContainerView(): View = snackbarHost.container

    fun attach(layout: ConstraintLayout, resources: Resources) {
        snackbarHost.setContainer(layout)
        this.resources = resources
    }

    /**
     * Must call [attach] before this method.
     */
    fun showDownloadFailed(onRetry: () -> Unit) {
        snackbarHost.dismissSnackbar()
        snackbarHost.showSnackbar(
            SnackbarUtils.makeWithAction(
                this,
                requireResources().getString(R.string.download_failed_label),
                R.string.retry_download_snackbar_action_label,
                SecondaryActionClickListener(onRetry)
            )
        )
    }

    /**
     * Must call [attach] before this method.
     */
    fun showDownloading() {
        snackbarHost.dismissSnackbar()
        snackbarHost.showSnackbar(
            SnackbarUtils.makeIndefinite(
                this,
                requireResources().getString(R.string.downloading_document_label)
            )
        )
    }

    /**
     * Must call [attach] before this method.
     */
    fun showDownloadComplete(onView: () -> Unit) {
        snackbarHost.dismissSnackbar()
        snackbarHost.showSnackbar(
            SnackbarUtils.makeWithAction(
                this,
                requireResources().getString(R.string.download_complete_label),
                R.string.view_download_snackbar_action_label,
                PrimaryActionClickListener(onView)
            )
        )
    }

    private fun requireResources(): Resources {
        // Throws IllegalArgumentException if attach has not run or detach has cleared the
        // Resources.
        return requireNotNull(resources)
    }
}
