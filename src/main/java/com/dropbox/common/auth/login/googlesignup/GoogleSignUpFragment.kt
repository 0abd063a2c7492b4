package com.dropbox.common.auth.login.googlesignup

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.avatar.AvatarViewState
import app.ui.clicks.DebounceGate
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.common.android.ui.widgets.DbxToolbar
import com.dropbox.kaiken.annotation.Injectable
import com.dropbox.kaiken.runtime.findInjector
import com.dropbox.kaiken.scoping.AuthAwareFragment
import app.authui.AccountConfirmationFragmentBinding
import javax.inject.Inject
import mocks.MockView
import auth.login.navigation.LoginNavigator
import ui.progress2.ProgressDialogControl
import resources.R
import app.signup.GoogleSignUpComponent
import app.signup.GoogleSignUpViewModel
import app.signup.ViewState
import app.parcel.LinkifiedText

@Injectable
class GoogleSignUpFragment :
    Fragment(),
    AuthAwareFragment,
    MavericksView,
    MockView,
    ViewBindingHolder<AccountConfirmationFragmentBinding>,
    DebounceGate,
    ProgressDialogControl {

    companion object {
        @JvmStatic
        internal val logTag = requireNotNull(GoogleSignUpFragment::class.simpleName)
    }

    override var binding: AccountConfirmationFragmentBinding? = null

    internal val viewModel by fragmentViewModel(GoogleSignUpViewModel::class)

    @Inject
    lateinit var loginNavigator: LoginNavigator

    /**
     * This screen can be shown without a signed-in user.
     */
    override fun authRequired(): Boolean = false

    /**
     * Injection must finish before onCreateView, because the destination observer uses
     * loginNavigator.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (findInjector() as GoogleSignUpComponent).inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountConfirmationFragmentBinding.inflate(inflater, container)
        bindLifecycle(requireBinding())

        // uniqueOnly() makes this fire only when destination changes, so one destination is handed
        // to the navigator once, even when the view is rebuilt; a null destination is skipped.
        viewModel.onEach(ViewState::destination, uniqueOnly()) {
            if (it != null) {
                loginNavigator.handle(requireActivity(), it)
                viewModel.clearDialog()
            }
        }

        // This runs on every view creation, so returning to the fragment from the back stack logs
        // the impression again.
        viewModel.logOneTapImpression()

        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinding()

        with(binding) {
            submitButton.setOnClickListener {
                viewModel.handleSubmitClick()
            }
            tosRow.setOnClickListener {
                tosCheckBox.toggle()
            }
            tosCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.toggleTos(isChecked)
            }
            alreadyHaveAccountButton.setOnClickListener {
                viewModel.handleAlreadyHaveAccount()
            }
            marketingCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.handleMarketingOptClick(isChecked)
            }
        }

        val dbxToolbar = binding.toolbar.findViewById<DbxToolbar>(R.id.dbx_toolbar)
        dbxToolbar.setBackNavigation()
        dbxToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Mavericks calls this on every state change, so the spans and text are rebuilt each time.
     */
    override fun invalidate() {
        withState(viewModel) {
            with(requireBinding()) {
                val tosStringResId = it.getConfirmTosTextRes()
                val tosStringBuilder = LinkifiedText(requireContext().getString(tosStringResId))
                val builder = SpannableStringBuilder(tosStringBuilder.toString())

                // The first link span is the terms link and the last is the privacy policy link.
                // With a single span, both handlers cover the same range. An empty span list makes
                // first() throw.
                LinkifiedText.applyLink(
                    requireActivity().resources,
                    builder,
                    tosStringBuilder.linkSpans.first().first,
                    tosStringBuilder.linkSpans.first().second
                ) {
                    // Keeps a tap on the link from also reaching the text's own click listener
                    tosBodyText.cancelPendingInputEvents()
                    viewModel.handleTosLinkClick()
                }

                LinkifiedText.applyLink(
                    requireActivity().resources,
                    builder,
                    tosStringBuilder.linkSpans.last().first,
                    tosStringBuilder.linkSpans.last().second
                ) {
                    tosBodyText.cancelPendingInputEvents()
                    viewModel.handlePrivacyPolicyLinkClick()
                }

                val clickListener = View.OnClickListener {
                    tosCheckBox.toggle()
                }

                tosBodyText.setOnClickListener(clickListener)

                // Without LinkMovementMethod, the ClickableSpans drawn by applyLink never receive
                // taps.
                tosBodyText.movementMethod = LinkMovementMethod.getInstance()
                tosBodyText.text = builder

                marketingCheckBox.visibility = it.getMarketingOptOutVisibility()
                secondDivider.visibility = it.getMarketingOptOutVisibility()

                // This must run after the marketing visibility lines, so that hiding the dividers
                // for implicit terms overrides secondDivider's visibility.
                if (it.isImplicitTosEnabled()) {
                    firstDivider.isVisible = false
                    secondDivider.isVisible = false
                    thirdDivider.isVisible = false
                }

                submitButton.isEnabled = it.isTosLinkShown()
                submitButton.text = requireContext().getString(it.getRegisterButtonTextRes())
                displayNameText.text = it.getDisplayNameOrEmail()

                emailText.visibility = it.getDisplayNameVisibility()

                tosCheckBox.visibility = it.getImplicitTosVisibility()
                // Setting the same value does not fire the change listener, so this does not loop
                // back into toggleTos.
                tosCheckBox.isChecked = it.isTosChecked()

                val avatarState =
                    AvatarViewState.fromDisplayName(
                        it.getDisplayNameOrEmail(),
                        it.getPhotoUrl()?.toString()
                    )
                avatarView.state = avatarState
                // The email is substituted into the resource before its HTML markup is parsed.
                leadinText.text = Html.fromHtml(
                    getString(
                        R.string.auth_account_confirmation_description,
                        it.getEmail()
                    )
                )

                childFragmentManager.updateProgressDialog(
                    it.isLoadingVisible(),
                    getString(R.string.auth_login_wait_message)
                )
            }
        }
    }
}
