/*
 * Shows the magic-link email form, sends the typed address to the view model, and reflects the
 * resulting state by toggling container visibilities and the error text. Injection runs in
 * onAttach, before any view exists. onCreateView inflates the binding, wires the back and submit
 * buttons, and observes the destination so the login navigator handles it. invalidate sets the
 * visibility of all five containers from each state snapshot.
 */
package com.dropbox.common.auth.login.magiclink

import android.content.Context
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
import com.dropbox.kaiken.scoping.AuthAwareFragment
import app.authui.EmailSignInLinkBinding
import app.auth.magiclink.MagicLinkRequestEmailViewModel2
import app.auth.magiclink.MagicLinkRequestEmailViewState
import app.auth.magiclink.MagicLinkRequestEmailComponent
import com.dropbox.common.android.ui.util.bindLifecycle
import javax.inject.Inject
import kotlinx.coroutines.launch
import mocks.MockView
import app.ui.clicks.DebounceGate

/**
 * Magic Link email screen
 */
@Injectable
public class MagicLinkRequestEmailFragment :
  Fragment(),
  AuthAwareFragment,
  MavericksView,
  MockView,
  DebounceGate,
  ViewBindingHolder<EmailSignInLinkBinding> {
  public companion object {
    public val tag: String = MagicLinkRequestEmailFragment::class.java.canonicalName!!
  }

  internal val magicLinkRequestEmailViewModel: MagicLinkRequestEmailViewModel2 by fragmentViewModel()

  override var binding: EmailSignInLinkBinding? = null

  @Inject public lateinit var loginNavigator: LoginNavigator

  /**
   * Always false, whatever the state.
   */
  val authRequired: Boolean
    get() = false

  override fun isOpen(): Boolean = false

  override fun invalidate(): Unit =
    withState(magicLinkRequestEmailViewModel) { state: MagicLinkRequestEmailViewState ->
      with(requireBinding()) {
        enterEmailContainer.visibility = state.formVisibility
        loadingContainer.visibility = state.waitingVisibility
        successContainer.visibility = state.successVisibility
        magicLinkLeadin.visibility = state.noErrorVisibility
        magicLinkError.visibility = state.errorVisibility

        // The text is replaced only when an error resource is present; with none, the old text
        // stays and only errorVisibility decides what shows.
        state.errorRes?.let { magicLinkError.setText(it) }
      }
    }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Injecting here means loginNavigator is set before onCreateView registers the destination
    // observer.
    findInjector<MagicLinkRequestEmailComponent>().inject(this)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = EmailSignInLinkBinding.inflate(inflater, container)
    bindLifecycle(this, requireBinding())

    with(requireBinding()) {
      toolbar.toolbar.setBackNavigation()
      // Back pops this fragment from the parent's back stack.
      toolbar.toolbar.setNavigationOnClickListener { parentFragmentManager.popBackStack() }

      submitButton.setOnClickListener {
        magicLinkRequestEmailViewModel.viewModelScope.launch {
          // A missing EditText or empty field gives an empty string, which is still submitted. The
          // call runs in viewModelScope, so it keeps going if the view is destroyed.
          magicLinkRequestEmailViewModel.requestEmailSignInLink(magicLinkEmail.editText?.text?.toString().orEmpty())
        }
      }

      // Each distinct destination value goes to the navigator. The subscription is made in
      // onCreateView, after the binding exists.
      magicLinkRequestEmailViewModel.onEach(MagicLinkRequestEmailViewState::destination, uniqueOnly()) {
        loginNavigator.handle(
          requireActivity(),
          it,
        )
      }
    }

    return requireBinding().root
  }
}
