/*
 * Shows a dialog with a looping Lottie animation and an optional message read from the fragment
 * arguments, placed in an alert dialog with a transparent window background. The arguments bundle
 * must be set before the dialog is created.
 */
package com.dropbox.common.android.ui.widgets

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.dropbox.app.hellosign.R.layout as LayoutIds
import app.ids.ViewIds
import app.ui.clicks.DbxAlertDialogBuilder

class IndeterminateProgressBarDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content: View =
            LayoutInflater.from(context).inflate(LayoutIds.indeterminate_progress_bar_dialog, null, false)
        val messageView = content.requireViewById<TextView>(ViewIds.message)
        // The images that the animation refers to are loaded from the progressbar_indeterminate/
        // assets folder.
        val animationView = content.requireViewById<LottieAnimationView>(ViewIds.animation)
        animationView.setImageAssetsFolder("progressbar_indeterminate/")
        // requireArguments throws when no bundle was set; a missing message just leaves the
        // layout's own text.
        requireArguments().getString(DIALOG_ARGS.ARG_MESSAGE)?.let {
            messageView.text = it
        }

        return DbxAlertDialogBuilder(activity).create().apply {
            setView(content)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private object DIALOG_ARGS {
        const val ARG_MESSAGE = "ARG_MESSAGE"
    }
}
