/*
 * Shows the trouble-signing-in options as an alert dialog list backed by
 * TroubleSigningInViewModel. After onAttach injects loginNavigator, onCreateDialog builds the
 * list, subscribes to the state's destination for loginNavigator to handle and calls
 * onHelpClicked. Mavericks calls invalidate on state changes, which copies the state's title onto
 * the dialog.
 */
package com.dropbox.common.auth.login.trouble

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.DialogFragment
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
import kotlin.reflect.KClass
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.withState

@Injectable
class TroubleSigningInDialog :
    DialogFragment(),
    AuthAwareFragment,
    MavericksView,
    HidesBottomNavigation,
    HidesStatusBar {
    lateinit var loginNavigator: LoginNavigator

    internal val troubleSigningInViewModel: TroubleSigningInViewModel by
    TroubleSigningInViewModel::class.let<KClass<TroubleSigningInViewModel>, TroubleViewModelDelegate> { viewModelClass ->
        TroubleViewModelDelegate(
            viewModelClass,
            TroubleViewModelFactory(viewModelClass, this, viewModelClass),
            viewModelClass,
        )
    }

    /**
     * Created with the dialog instance at construction, before injection, and given to the list
     * built by onCreateDialog.
     */
    private val itemClickListener = TroubleSigningInClickListener(this, 0)

    fun isOpen(): Boolean = true

    fun p(id: String?): UniqueOnly = uniqueOnly(id)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        findInjector<TroubleSigningInDialogInjector>().inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // optionsTitle is read once per build, so later changes to it do not reach an open dialog;
        // only the title follows state.
        return DbxAlertDialogBuilder(activity)
            .setTitle(R.string.auth_trouble_signing_in_title)
            .setItems(
                troubleSigningInViewModel.optionsTitle,
                itemClickListener,
            )
            .also { builder ->
                troubleSigningInViewModel.onEach(
                    TroubleSigningInViewModel.ViewState::destination,
                    p(null),
                ) { destination ->
                    destination?.let {
                        // The destination is not cleared afterward; UniqueOnly delivery keeps a
                        // value already seen from being handled again when the subscription
                        // restarts.
                        loginNavigator.handle(requireActivity(), it)
                    }
                }
                // Runs every time the dialog is built, including when it is recreated, after the
                // subscription above is in place.
                troubleSigningInViewModel.onHelpClicked()
            }
            .create()
    }

    override fun invalidate() {
        withState(troubleSigningInViewModel) {
            // dialog is null before creation or after it is destroyed, and then nothing happens.
            dialog?.setTitle(it.title)
        }
    }

    companion object {
        val logTag = "TroubleSigningInDialog"
    }
}
