/*
 * Finishes a magic-link login from a link URI in the fragment arguments, then turns the view
 * model's state into toasts, a progress dialog and navigation. onResume starts the finish call
 * once per fragment instance, and never when the fragment is restored from saved state.
 * onCreateView observes the destination, hands each one to the login navigator, and then calls
 * resetState. invalidate shows the messages and updates the progress dialog from each state
 * snapshot.
 */
package com.dropbox.common.auth.login.magiclink

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import auth.login.navigation.LoginNavigator
import com.dropbox.kaiken.annotation.Injectable
import com.dropbox.kaiken.runtime.findInjector
import com.dropbox.kaiken.scoping.AuthOptionalFragment
import app.authui.MagicLinkHandleLinkClickBinding
import app.auth.magiclink.MagicLinkRequestEmailViewModel as MagicLinkFinishLoginViewModel
import app.auth.magiclink.MagicLinkFinishLoginViewState
import app.auth.magiclink.MagicLinkFinishLoginComponent
import com.dropbox.common.android.ui.util.bindLifecycle
import com.dropbox.kaiken.scoping.finishIfInvalidAuth
import javax.inject.Inject
import kotlinx.coroutines.launch
import mocks.MockView
import ui.progress2.ProgressDialogControl
import com.dropbox.app.hellosign.R.string as Strings
import app.ui.clicks.DebounceGate
import ui.showToast

@Injectable
public class MagicLinkFinishLoginFragment :
  Fragment(),
  MavericksView,
  MockView,
  DebounceGate,
  AuthOptionalFragment,
  ViewBindingHolder<MagicLinkHandleLinkClickBinding>,
  ProgressDialogControl {
  public companion object {
    /**
     * Canonical class name, usable as a fragment transaction tag; the !! throws only if the class
     * has no canonical name.
     */
    public val tag: String = MagicLinkFinishLoginFragment::class.java.canonicalName!!
  }

  public val viewModel: MagicLinkFinishLoginViewModel by fragmentViewModel()

  /**
   * Keeps onResume from submitting the link more than once; it becomes true on the first resume,
   * or at once when the fragment is rebuilt from saved state.
   */
  private var linkSubmitted = false

  override var binding: MagicLinkHandleLinkClickBinding? = null

  override fun isOpen(): Boolean = false

  @Inject public lateinit var loginNavigator: LoginNavigator

  /**
   * A toast is shown on every invalidate whose state still holds an error or success resource id,
   * so the same message can show on later passes while the id stays set.
   */
  override fun invalidate(): Unit =
    withState(viewModel) { state: MagicLinkFinishLoginViewState ->
      state.errorMessageResId?.let { msg ->
        activity?.showToast(state.errorMessageResId)
      }

      state.successMessageResId?.let { msg ->
        activity?.showToast(state.successMessageResId)
      }

      val isIdle = state.isIdle
      // Receives the idle flag from each state, together with the processing text for the dialog.
      ProgressDialogControl.updateProgressDialog(
        childFragmentManager,
        isIdle,
        getString(Strings.auth_login_via_email_processing),
      )
    }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A non-null bundle means the instance is being restored, so the finish attempt counts as
    // already launched and is not repeated.
    linkSubmitted = savedInstanceState != null
    finishIfInvalidAuth()

    findInjector<MagicLinkFinishLoginComponent>().inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = MagicLinkHandleLinkClickBinding.inflate(inflater, container)

    viewModel.onEach(MagicLinkFinishLoginViewState::destination, uniqueOnly()) {
      // uniqueOnly delivers only changed values; a null destination means there is nothing to
      // navigate to.
      if (it == null) return@onEach

      loginNavigator.handle(
        requireActivity(),
        it,
      )
      // Called after each destination has been handed to the navigator.
      viewModel.resetState()
    }

    val viewBinding = requireBinding()
    bindLifecycle(this, viewBinding)

    return viewBinding.root
  }

  override fun onResume() {
    super.onResume()
    if (linkSubmitted) return
    linkSubmitted = true

    // requireNotNull throws IllegalArgumentException if the fragment was created without
    // arguments.
    val uri = Uri.parse(requireNotNull(arguments).getString("EXTRA_MAGIC_LINK_URI"))
    // Only the first resume launches a finish attempt with the link. The viewModelScope job is
    // not tied to the fragment view.
    viewModel.viewModelScope.launch {
      viewModel.finishLoginWithMagicLink(uri)
    }
  }
}
