package com.dropbox.common.auth.login.trouble

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.x_2
import com.dropbox.kaiken.annotation.Injectable
import com.dropbox.kaiken.runtime.findInjector
import com.dropbox.kaiken.scoping.AuthAwareFragment
import app.ui.clicks.DbxAlertDialogBuilder
import dialogs.HidesStatusBar
import auth.login.navigation.LoginNavigator
import res.R
import troublesignin.TroubleSigningInClickListener
import app.signin.troubleshooting.TroubleSigningInDialogInjector
import app.signin.troubleshooting.TroubleSigningInViewModel
import ui.HidesBottomNavigation
import D2.E_2
import D2.F_2
import D2.b0_2
import P0.f_2

@Injectable
class TroubleSigningInDialog :
    DialogFragment(),
    AuthAwareFragment,
    E_2,
    HidesBottomNavigation,
    HidesStatusBar {
    /**
     * Set by the injector in onAttach. It is not available before then.
     */
    lateinit var loginNavigator: LoginNavigator

    /**
     * Built on first access through TroubleViewModelFactory, which needs the dialog to be attached
     * to an activity.
     */
    internal val troubleSigningInViewModel: TroubleSigningInViewModel by
    TroubleSigningInViewModel::class.let { viewModelClass ->
        TroubleViewModelDelegate(
            viewModelClass,
            TroubleViewModelFactory(viewModelClass, this, viewModelClass),
            viewModelClass,
        )
    }

    private val itemClickListener = TroubleSigningInClickListener(this, 0)

    override fun isOpen(): Boolean = true

    override fun D(): F_2 = E_2.a_2.a(this)

    override fun K() {
        E_2.a_2.f(this)
    }

    override fun e(): String = E_2.a_2.a(this).d()

    override fun u(): x_2 = E_2.a_2.c(this)

    fun p(id: String?): b0_2 = E_2.a_2.g(this, id)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection happens before onCreateDialog, so loginNavigator is ready when a destination
        // arrives.
        findInjector<TroubleSigningInDialogInjector>().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return DbxAlertDialogBuilder(activity)
            .setTitle(R.string.auth_trouble_signing_in_title)
            .setItems(
                troubleSigningInViewModel.optionsTitles,
                itemClickListener,
            )
            .also { builder ->
                E_2.a_2.d(
                    this,
                    troubleSigningInViewModel,
                    TroubleSigningInViewModel.State::destination,
                    p(null),
                ) { destination ->
                    destination?.let {
                        loginNavigator.handle(requireActivity(), it)
                    }
                }
                // Runs every time the dialog is built, including when it is recreated, and not
                // only on a user click.
                troubleSigningInViewModel.onHelpClicked()
            }
            .create()
    }

    /**
     * The dialog is null before onCreateDialog and after destruction. In that case the title
     * update is skipped.
     */
    override fun invalidate() {
        f_2.Y(troubleSigningInViewModel) {
            dialog?.setTitle(it.title)
        }
    }

    companion object {
        /**
         * This is a fixed literal, so the tag stays the same even if the class is renamed.
         */
        val logTag = "TroubleSigningInDialog"
    }
}
