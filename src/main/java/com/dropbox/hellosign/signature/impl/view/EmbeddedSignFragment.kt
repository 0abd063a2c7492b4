/*
 * Hosts the web-based signature editor. It loads the draft into webView through webViewSetup and
 * receives the embed's SignatureCallback events, which it forwards to EmbeddedSignViewModel.
 * onCreateView subscribes to two state properties: a change in moveToTheNextStep triggers
 * postInvalidate, and a change in viewData is passed to onMoveToNextStep. invalidate shows or
 * hides the progress dialog, or raises an error alert. The alert's OK button goes through
 * EmbeddedSignDismissListener to resetStateAfterDismiss. webViewSetup and fragmentHelper are
 * lateinit, so they must be assigned before onViewCreated and invalidate read them.
 */
package com.dropbox.hellosign.signature.impl.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.session.getUserIdFromFragment as componentKeyForFragment
import app.auth.listeners.BindingOrNavClickListener
import app.session.findComponentFromFragment
import app.session.hasComponentForFragment
import app.fragments.FragmentHelper
import app.logging.Logger2
import app.signature.ui.EmbeddedSignListener
import app.ui.clicks.DbxAlertDialogBuilder as AlertDialogBuilder
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.hellosign.signature.impl.R
import signature.viewmodel.EmbeddedSignViewModel
import signature.viewmodel.EmbeddedSignViewState
import signature.viewmodel.SignatureCreationEvent
import embedded.signature.SignatureCallback
import embedded.signature.SignatureRequestResult
import embedded.signature.WebViewSetup
import org.json.JSONException
import org.json.JSONObject
import ui.bindings.EmbeddedSignFragmentBinding

class EmbeddedSignFragment : Fragment(), MavericksView, ViewBindingHolder<EmbeddedSignFragmentBinding>, SignatureCallback {

  private val TAG = EmbeddedSignFragment::class.java.simpleName
  override var binding: EmbeddedSignFragmentBinding? = null

  /**
   * Must be set before onViewCreated runs. Reading it unset throws
   * UninitializedPropertyAccessException.
   */
  lateinit var webViewSetup: WebViewSetup

  /**
   * Used by invalidate for the progress dialog, so it must be set before the first Loading,
   * Success or Failure state arrives.
   */
  lateinit var fragmentHelper: FragmentHelper

  /**
   * Starts observing user state first, then records whether the editor is editable.
   */
  override fun onContinueToNextStep(isEditable: Boolean) {
    viewModel.observeUserState()
    viewModel.setEditable(isEditable)
  }

  /**
   * Declares the checked JSONException for Java callers of this callback.
   */
  @Throws(JSONException::class)
  override fun onHeapEvent(eventName: String, properties: JSONObject) = viewModel.logEmbeddedEvent(eventName, properties)

  /**
   * Pairs the result with the view model's current creation params, so both reach the handler
   * together.
   */
  override fun onSignatureRequestCreated(signatureRequestResult: SignatureRequestResult) =
    viewModel.handleSignatureRequestResult(signatureRequestResult, viewModel.signatureCreationParams)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (hasComponentForFragment()) {
      findComponentFromFragment(EmbeddedSignListener::class.java, componentKeyForFragment(), false)
        .onEmbeddedSign(this)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = EmbeddedSignFragmentBinding.inflate(inflater, container)
    this.binding = binding
    // uniqueOnly delivers a value only when it differs from the previous one, so the same step
    // event does not redraw twice.
    viewModel.onEach(EmbeddedSignViewState::moveToTheNextStep, uniqueOnly()) { postInvalidate() }
    // The request the editor created leads to the self-sign success or the signature sent step.
    viewModel.onEach(EmbeddedSignViewState::viewData, uniqueOnly()) { onMoveToNextStep(it) }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The editor starts non-editable until onContinueToNextStep reports otherwise.
    viewModel.setEditable(false)
    viewModel.addListener(BindingOrNavClickListener(3, this))
    // The editor page of the draft that the previous step created.
    withBinding {
      // checkNotNull throws IllegalStateException when signatureDraft is null, so this screen
      // requires a draft before its view is created.
      webViewSetup.loadSignatureEmbed(webView, checkNotNull(viewModel.signatureCreationParams.signatureDraft), this@EmbeddedSignFragment)
    }
  }

  override fun invalidate() =
    withState(viewModel) {
      Logger2.debug(TAG, "invalidate called with state: ${it.viewData}", null)
      // Loading shows the progress dialog, and Success and Failure hide it. Empty shows an error
      // alert instead and leaves the progress dialog as it is.
      when (it.moveToTheNextStep) {
        is SignatureCreationEvent.Loading -> requireBinding { fragmentHelper.showProgressDialog(childFragmentManager) }
        is SignatureCreationEvent.Success -> requireBinding { fragmentHelper.hideProgressDialog(childFragmentManager) }
        is SignatureCreationEvent.Failure -> requireBinding { fragmentHelper.hideProgressDialog(childFragmentManager) }
        is SignatureCreationEvent.Empty -> {
          // Every Empty state that reaches invalidate builds and shows a new alert.
          val builder: AlertDialogBuilder = AlertDialogBuilder(requireContext())
          builder.setTitle(getString(R.string.generic_hellosign_error_title))
          builder.setMessage(getString(R.string.generic_hellosign_error_message))
          builder.setPositiveButton(getString(R.string.ok_button), EmbeddedSignDismissListener(this))
          builder.create().show()
        }
      }
    }

  /**
   * Adds the request to the repository with the self-sign flag, then turns editing off again.
   */
  internal fun resetStateAfterDismiss() {
    viewModel.addSignatureRequestToRepository(viewModel.signatureCreationParams.isSelfSign)
    viewModel.setEditable(false)
  }

  internal val viewModel: EmbeddedSignViewModel by fragmentViewModel()

  companion object {
    /** The toolbar's next button in the editor step (the activity's click relay) asks the editor to continue. */
    @JvmStatic
    fun onContinueClicked(fragment: EmbeddedSignFragment) = fragment.withBinding(BridgeAttachLambda(fragment))
  }
}


class EmbeddedSignDismissListener(private val embeddedSignFragment: EmbeddedSignFragment) : DialogInterface.OnClickListener {
  /**
   * The dialog and button id are ignored, so any button wired to this listener resets the state.
   */
  override fun onClick(d: DialogInterface?, id: Int) {
    embeddedSignFragment.resetStateAfterDismiss()
  }
}
