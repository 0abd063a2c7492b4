/*
 * Runs the Google sign-up account confirmation screen from a Mavericks view model. The fragment
 * inflates a view binding and forwards each user action to GoogleSignUpViewModel: continue, the
 * terms checkbox, the marketing checkbox, already-have-account and toolbar back. It then redraws
 * the whole screen from ViewState in invalidate. Navigation follows the state's destination: when
 * that becomes non-null, LoginNavigator handles it and the view model clears its dialog. The
 * navigator is injected in onAttach, so it is set before onCreateView subscribes to destinations.
 */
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
import ui.progress2.updateProgressDialog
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

    fun authRequired(): Boolean = false

    override fun isOpen(): Boolean = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Must run before onCreateView, whose destination callback reads the lateinit
        // loginNavigator.
        findInjector<GoogleSignUpComponent>().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountConfirmationFragmentBinding.inflate(inflater, container)
        bindLifecycle(requireBinding())

        // uniqueOnly delivers each distinct destination once, so an already handled destination is
        // not replayed when the view is recreated.
        viewModel.onEach(ViewState::destination, uniqueOnly()) {
            if (it != null) {
                loginNavigator.handle(requireActivity(), it)
                viewModel.clearDialog()
            }
        }

        // Called on every view creation, so a recreated view logs another impression.
        viewModel.logOneTapImpression()

        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = requireBinding()

        with(binding) {
            submitButton.setOnClickListener {
                viewModel.onContinueClicked()
            }
            // Tapping the row toggles the checkbox, whose change listener below reports it, so
            // both paths reach onTosCheckedChanged.
            tosRow.setOnClickListener {
                tosCheckBox.toggle()
            }
            tosCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onTosCheckedChanged(isChecked)
            }
            alreadyHaveAccountButton.setOnClickListener {
                viewModel.showSignUpData()
            }
            marketingCheckBox.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onMarketingCheckedChanged(isChecked)
            }
        }

        val dbxToolbar = binding.toolbar.requireViewById<DbxToolbar>(R.id.dbx_toolbar)
        dbxToolbar.setBackNavigation()
        // Back goes up one level in the navigation graph rather than finishing the activity.
        dbxToolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
    }

    /**
     * Mavericks calls this on each state change, so the link spans and every view below are
     * rebuilt from the current state each time.
     */
    override fun invalidate() {
        withState(viewModel) {
            with(requireBinding()) {
                val tosStringResId = it.confirmTosTextRes
                val tosStringBuilder = LinkifiedText(requireContext().getString(tosStringResId))
                val builder = SpannableStringBuilder(tosStringBuilder.toString())

                // The first span styles the terms link and the last styles the privacy link.
                // first() and last() throw if the string has no spans, and with a single span both
                // links cover the same range.
                LinkifiedText.applyLinkStyle(
                    requireActivity().resources,
                    builder,
                    tosStringBuilder.spans.first().first,
                    tosStringBuilder.spans.first().second
                ) {
                    // Keeps a tap on the link from also reaching the text's own click listener
                    tosBodyText.cancelPendingInputEvents()
                    viewModel.onTosLinkClicked(requireActivity())
                }

                LinkifiedText.applyLinkStyle(
                    requireActivity().resources,
                    builder,
                    tosStringBuilder.spans.last().first,
                    tosStringBuilder.spans.last().second
                ) {
                    tosBodyText.cancelPendingInputEvents()
                    viewModel.onPrivacyLinkClicked(requireActivity())
                }

                val clickListener = View.OnClickListener {
                    tosCheckBox.toggle()
                }

                // Taps on the body text outside a link toggle the checkbox, like the row listener.
                tosBodyText.setOnClickListener(clickListener)

                // Without LinkMovementMethod the clickable spans would not react to taps.
                tosBodyText.movementMethod = LinkMovementMethod.getInstance()
                tosBodyText.text = builder

                marketingCheckBox.visibility = it.marketingOptOutVisibility
                secondDivider.visibility = it.marketingOptOutVisibility

                // Implicit terms hide all three dividers, overriding the secondDivider visibility
                // set just above.
                if (it.isImplicitTosEnabled) {
                    firstDivider.isVisible = false
                    secondDivider.isVisible = false
                    thirdDivider.isVisible = false
                }

                // Continue stays disabled until the state reports the terms link as shown.
                submitButton.isEnabled = it.isTosLinkShown
                submitButton.text = requireContext().getString(it.registerButtonTextRes)
                displayNameText.text = it.displayNameOrEmail

                emailText.visibility = it.displayNameVisibility

                tosCheckBox.visibility = it.implicitTosVisibility
                // Assigning a different value fires the change listener from onViewCreated, which
                // echoes it back to the view model; the same value fires nothing.
                tosCheckBox.isChecked = it.isTosChecked

                val avatarState =
                    AvatarViewState.fromDisplayName(
                        it.displayNameOrEmail,
                        it.photoUrl?.toString()
                    )
                avatarView.setModel(avatarState)
                // The description resource is formatted with the email and then parsed as HTML, so
                // markup in the string is rendered.
                leadinText.text = Html.fromHtml(
                    getString(
                        R.string.auth_account_confirmation_description,
                        it.email
                    )
                )

                // Shows or hides the child progress dialog from isLoadingVisible on every redraw.
                childFragmentManager.updateProgressDialog(
                    it.isLoadingVisible,
                    getString(R.string.auth_login_wait_message)
                )
            }
        }
    }
}
