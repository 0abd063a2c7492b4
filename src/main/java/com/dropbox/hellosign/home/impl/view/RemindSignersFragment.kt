/*
 * Shows a full-screen dialog that lists a request's signers, lets the user check which ones to
 * remind, and sends the reminders through RemindSignersViewModel. The view is inflated in
 * onCreateView and wired in onViewCreated. Mavericks then calls invalidate, which maps the state's
 * viewData to one of five outcomes: a sending dialog, a loading layout, an error dialog, the
 * signer list, or a dismissal. When a dismissal is not cancelled, the fragment posts a result to
 * the parent fragment manager, which callers receive through setOnRemindedListener. The two
 * dialogs and the list adapter are created per view and released in onDestroyView.
 */
package com.dropbox.hellosign.home.impl.view

import androidx.navigation.fragment.findNavController
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.dropbox.app.hellosign.R.layout as Layouts
import com.dropbox.app.hellosign.R.string as Strings
import app.ids2.ViewIds
import app.requestdetails.RemindSignersViewModel
import app.requestdetails.RemindSignersViewState
import app.requestdetails.SettingsViewEffect
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import app.session.hasComponentForFragment
import dialogs.AppAlertDialogBuilder
import app.ui.clicks.setClickListener
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.sign.common_ui.FullScreenDialogFragment
import listeners.RefreshListener
import listeners.RemindSignersDismissListener
import listeners.RemindSignersFinishListener
import listeners.RemindSignersFirstActionListener
import listeners.RemindSignersFragmentArgs
import listeners.RemindSignersSecondActionListener
import listeners.RemindSignersThirdActionListener
import listeners.SignerListAdapter
import ui.binding.ReminderSignersFragmentBinding

/**
 * presents a list of signers to remind via tagging those selected.
 */
class RemindSignersFragment : FullScreenDialogFragment(), MavericksView, ViewBindingHolder<ReminderSignersFragmentBinding> {

  /**
   * Navigation arguments. Only requestId is read here, to load the signers.
   */
  private val parentViewModel: RemindSignersFragmentArgs by navArgs<RemindSignersFragmentArgs>()
  val viewModel: RemindSignersViewModel by fragmentViewModel()
  /**
   * Both dialogs are non-null only between onViewCreated and onDestroyView. Outside that window,
   * every ?. call on them does nothing.
   */
  private var loadingDialog: AlertDialog? = null
  private var errorDialog: AlertDialog? = null

  override var binding: ReminderSignersFragmentBinding? = null

  /**
   * Detaches the adapter from signersList while the view is being torn down.
   */
  private object ClearAdapterAction : (ReminderSignersFragmentBinding) -> Unit {
    override fun invoke(binding: ReminderSignersFragmentBinding) {
      binding.apply {
        signersList.adapter = null
      }
    }

  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Stores the binding in the holder property before returning its root view.
    return ReminderSignersFragmentBinding.inflate(inflater, container).also {
      binding = it
    }.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    requireBinding {

      // Each checkbox change is passed to the view model with its signer.
      val adapter = SignerListAdapter(UpdateCheckedFunction(viewModel))
      signersList.adapter = adapter
      signersList.layoutManager = LinearLayoutManager(view.context)

      // The navigation button, the menu items and both buttons each get a listener that holds this
      // fragment and calls back into it.
      toolbar.setNavigationOnClickListener(RemindSignersFirstActionListener(this@RemindSignersFragment))
      toolbar.setOnMenuItemClickListener(ReminderSendMenuListener(this@RemindSignersFragment))

      selectButton.setClickListener(RemindSignersSecondActionListener(this@RemindSignersFragment))
      sendToSortButton.setOnClickListener(RemindSignersThirdActionListener(this@RemindSignersFragment))
    }

    // The parent is null because this layout is only used as the loading dialog's content view.
    val layout: View = layoutInflater.inflate(Layouts.loading_dialog, null)

    val message = layout.findViewById<TextView>(ViewIds.dialog_message)
    message?.text = getString(Strings.sending_label)

    // Not cancelable, so back presses and outside taps cannot close the sending dialog. Only the
    // code's dismiss calls can.
    loadingDialog = AppAlertDialogBuilder(requireContext())
      .setView(layout)
      .setCancelable(false)
      .create()

    // Its dismiss listener starts as RemindSignersFinishListener. showError may replace it with
    // RemindSignersDismissListener.
    errorDialog =
      AppAlertDialogBuilder(requireContext())
        .setTitle(Strings.generic_hellosign_error_title)
        .setMessage(Strings.generic_hellosign_error_message)
        .setPositiveButton(Strings.ok_button, null)
        .setOnDismissListener(RemindSignersFinishListener(this))
        .create()

    // Loads the request's signers once for each created view.
    viewModel.remindSigner(parentViewModel.requestId)
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)

    // A refresh happens on every attach, but only when a component is registered for this
    // fragment. The RefreshListener is looked up for the current user.
    if (hasComponentForFragment(this)) {
      val component = findComponentFromFragment(
        this,
        RefreshListener::class.java,
        getUserIdFromFragment(this),
        false
      )
      component.refresh()
    }
  }

  override fun onDestroyView() {
    loadingDialog?.dismiss()
    // The listener is cleared before dismissing, so closing the dialog during teardown does not
    // run its finish or dismiss handler.
    errorDialog?.setOnDismissListener(null)
    errorDialog?.dismiss()
    loadingDialog = null
    errorDialog = null
    // Runs after the dialogs are released and before super, while the binding is still set.
    requireBinding(ClearAdapterAction)
    super.onDestroyView()
  }

  /**
   * Every state change re-runs this mapping. InProgress shows the sending dialog, Idle shows
   * loading in the layout, and Success binds the signer list.
   */
  override fun invalidate() {
    withState(viewModel) { state: RemindSignersViewState ->
      when (val viewEffect = state.viewData) {
        is SettingsViewEffect.InProgress -> showSendingDialog()
        is SettingsViewEffect.Idle -> setLoadingState()
        is SettingsViewEffect.Dismiss -> {
          // A cancelled dismissal pops back without posting a result, so setOnRemindedListener's
          // action runs only after a non-cancelled one.
          if (!viewEffect.cancelled) {
            val result = bundleOf(ARG_SIGNERS_REMINDED to true)
            parentFragmentManager.setFragmentResult(KEY_SIGNERS_REMINDED, result)
          }
          // Dialogs are closed before popping the back stack, so neither stays on screen once the
          // destination is left.
          dismissDialogs()
          findNavController().popBackStack()
        }
        is SettingsViewEffect.ShowError -> showError(viewEffect)
        is SettingsViewEffect.Success -> showResult(state)
      }
    }
  }

  private fun dismissDialogs() {
    loadingDialog?.dismiss()
    errorDialog?.dismiss()
  }

  /**
   * Public so that the listeners built in onViewCreated can trigger the send.
   */
  fun remindSigners() {
    viewModel.remindSigners()
  }

  /**
   * Hides both dialogs and the loading state first, then binds the state's signer data through
   * RemindSignersBinder.
   */
  private fun showResult(state: RemindSignersViewState) {
    loadingDialog?.dismiss()
    errorDialog?.dismiss()
    requireBinding(LoadingVisibilityBinder(false))
    requireBinding(RemindSignersBinder(this, state))
  }

  private fun setLoadingState() {
    requireBinding(LoadingVisibilityBinder(true))
  }

  /**
   * Dismissing both before showing leaves at most one dialog on screen.
   */
  private fun showSendingDialog() {
    loadingDialog?.dismiss()
    errorDialog?.dismiss()
    loadingDialog?.show()
  }

  private fun showError(viewEffect: SettingsViewEffect.ShowError) {
    loadingDialog?.dismiss()
    requireBinding(LoadingVisibilityBinder(false))
    // When the error asks for a dismissal, closing the error dialog runs
    // RemindSignersDismissListener in place of the finish listener.
    if (viewEffect.dismiss) {
      errorDialog?.setOnDismissListener(RemindSignersDismissListener(this))
    }
    errorDialog?.show()
  }


  companion object {
    /**
     * Both keys are shared by invalidate, which posts the result, and setOnRemindedListener, which
     * reads it.
     */
    private const val KEY_SIGNERS_REMINDED = "key_signers_reminded"
    private const val ARG_SIGNERS_REMINDED = "arg_signers_reminded"

    /**
     * Registers on the caller's parentFragmentManager, with the caller as lifecycle owner. The
     * action runs whenever a bundle under KEY_SIGNERS_REMINDED contains ARG_SIGNERS_REMINDED, and
     * the boolean value itself is never read.
     */
    fun Fragment.setOnRemindedListener(action: () -> Unit) {
      parentFragmentManager.setFragmentResultListener(
        KEY_SIGNERS_REMINDED,
        this,
        FragmentResultListener { _, bundle ->
          if (bundle.containsKey(ARG_SIGNERS_REMINDED)) {
            action.invoke()
          }
        }
      )
    }
  }
}
