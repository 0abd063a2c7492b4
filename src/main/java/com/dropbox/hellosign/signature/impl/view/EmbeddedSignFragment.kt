package com.dropbox.hellosign.signature.impl.view

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.component.componentKeyForFragment
import app.session.findComponentFromFragment
import app.session.hasComponentForFragment
import app.fragments.FragmentHelper
import app.logging.Logger2
import app.signature.ui.EmbeddedSignListener
import app.ui.clicks.AlertDialogBuilder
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

/**
 * Hosts embedded signing. It receives SignatureCallback events and maps SignatureCreationEvent
 * state to the progress dialog or an error alert.
 */
class EmbeddedSignFragment : Fragment(), MavericksView, ViewBindingHolder<EmbeddedSignFragmentBinding>, SignatureCallback {

  private val TAG = EmbeddedSignFragment::class.java.simpleName
  override var binding: EmbeddedSignFragmentBinding? = null

  lateinit var webViewSetup: WebViewSetup

  lateinit var fragmentHelper: FragmentHelper

  /**
   * The step advances before the editable flag is applied.
   */
  override fun onContinueToNextStep(isEditable: Boolean) {
    viewModel.moveToTheNextStep()
    viewModel.setEditable(isEditable)
  }

  @Throws(JSONException::class)
  override fun onHeapEvent(eventName: String, properties: JSONObject) = viewModel.logEvent(eventName, properties)

  /**
   * The result is handled together with the current viewData.
   */
  override fun onSignatureRequestCreated(signatureRequestResult: SignatureRequestResult) =
    viewModel.handleSignatureRequestResult(signatureRequestResult, viewModel.viewData)

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // This fragment is registered as the embedded-sign callback only when a component exists for
    // it.
    if (hasComponentForFragment()) {
      findComponentFromFragment(EmbeddedSignListener::class.java, componentKeyForFragment(), false)
        .onEmbeddedSign(embeddedSignCallback = this)
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View {
    val binding = EmbeddedSignFragmentBinding.inflate(inflater, container)
    initBinding(binding)
    // uniqueOnly means the view is invalidated only when viewData changes, not when other state
    // fields change.
    viewModel.onEach(EmbeddedSignViewState::viewData, uniqueOnly()) { postInvalidate() }
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Every newly created view starts non-editable.
    viewModel.setEditable(false)
    viewModel.registerCallback { resetStateAfterDismiss() }
  }

  override fun invalidate() =
    withState(viewModel) {
      Logger2.debug(TAG, "invalidate called with state: ${it.viewData}", null)
      when (it.viewData) {
        is SignatureCreationEvent.Loading -> requireBinding { fragmentHelper.showProgressDialog(childFragmentManager) }
        is SignatureCreationEvent.Success -> requireBinding { fragmentHelper.hideProgressDialog(childFragmentManager) }
        is SignatureCreationEvent.Failure -> requireBinding { fragmentHelper.hideProgressDialog(childFragmentManager) }
        is SignatureCreationEvent.Empty -> {
          val builder: AlertDialogBuilder = AlertDialogBuilder(requireContext())
          builder.setTitle(getString(R.string.generic_hellosign_error_title))
          builder.setMessage(getString(R.string.generic_hellosign_error_message))
          builder.setPositiveButton(getString(R.string.ok_button), EmbeddedSignDismissListener(this))
          builder.create().show()
        }
      }
    }

  /**
   * Shared by the view model callback and the alert's OK button. It re-adds the request for the
   * logged-in user, then turns editing off.
   */
  internal fun resetStateAfterDismiss() {
    viewModel.addSignatureRequestToRepository(viewModel.viewData.loggedInUser)
    viewModel.setEditable(false)
  }

  private val viewModel: EmbeddedSignViewModel by fragmentViewModel()
}


/**
 * Ignores which dialog and button fired, and always resets the fragment's state.
 */
class EmbeddedSignDismissListener(private val embeddedSignFragment: EmbeddedSignFragment) : DialogInterface.OnClickListener {
  override fun onClick(d: DialogInterface?, id: Int) {
    embeddedSignFragment.resetStateAfterDismiss()
  }
}
