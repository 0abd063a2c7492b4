/*
 * Shows a reCAPTCHA page in a web view and passes the page's events to the view model. On view
 * creation the fragment asks the view model for the page and watches for a pending destination,
 * which it hands to loginNavigator. invalidate renders each state: it loads new HTML, runs any
 * pending script, and updates the progress dialog, the submit button and the progress bar.
 * CaptchaWebViewClient reports page events through fragmentListener, which turns each one into a
 * view model call. onAttach must inject the two lateinit fields before onCreateView and
 * onViewCreated read them.
 */
package com.dropbox.common.auth.login.recaptcha

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.clicks.DebounceGate
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.common.android.ui.widgets.DbxToolbar
import com.dropbox.kaiken.annotation.Injectable
import com.dropbox.kaiken.runtime.findInjector
import com.dropbox.kaiken.scoping.AuthAwareFragment
import app.authui.RecaptchaFragmentBinding
import javax.inject.Inject
import mocks.MockView
import auth.login.navigation.LoginNavigator
import ui.progress2.ProgressDialogControl
import ui.progress2.updateProgressDialog
import com.dropbox.common.android.ui.util.bindLifecycle
import app.recaptcha.CaptchaWebViewClient
import app.recaptcha.RecaptchaComponent
import app.recaptcha.RecaptchaLogger
import app.recaptcha.RecaptchaViewModel
import app.recaptcha.RecaptchaViewState
import resources.R
import theming.tint

/**
 * Shows a reCAPTCHA challenge in a web view and forwards the events of the page to [RecaptchaViewModel].
 */
@Injectable
class RecaptchaFragment : Fragment(), AuthAwareFragment, MavericksView, MockView, ViewBindingHolder<RecaptchaFragmentBinding>, DebounceGate, ProgressDialogControl {

    override var binding: RecaptchaFragmentBinding? = null

    /**
     * The last HTML string given to the web view, so invalidate reloads only when the page text
     * changes.
     */
    private var loadedHtml: String? = null

    internal val viewModel: RecaptchaViewModel by fragmentViewModel()

    @Inject
    lateinit var loginNavigator: LoginNavigator

    @Inject
    lateinit var recaptchaLogger: RecaptchaLogger

    data class RecaptchaState(
        val username: String,
        val password: String,
        val recaptchaSiteKey: String,
        val signUpInformation: SignUpInformation?
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(username)
            parcel.writeString(password)
            parcel.writeString(recaptchaSiteKey)
            // A 0 or 1 flag goes before the optional nested record, so createFromParcel knows
            // whether one follows. The order of writes here must match the order of reads.
            if (signUpInformation == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                signUpInformation.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<RecaptchaState> {
            /**
             * Reads the fields in the same order writeToParcel wrote them. readString returns
             * String?, so !! asserts that each value written was non-null. A flag of 0 gives null
             * sign-up information.
             */
            override fun createFromParcel(parcel: Parcel): RecaptchaState = RecaptchaState(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, if (parcel.readInt() == 0) null else SignUpInformation.createFromParcel(parcel))

            override fun newArray(n: Int) = arrayOfNulls<RecaptchaState>(n)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the injector found is not a RecaptchaComponent.
        val injector = findInjector(this) as RecaptchaComponent
        injector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecaptchaFragmentBinding.inflate(inflater, container)
        // A newly inflated web view has loaded nothing yet. Clearing the field makes the next
        // invalidate load the HTML again, even if the string is unchanged.
        loadedHtml = null
        bindLifecycle(this, requireBinding())
        viewModel.loadRecaptchaHtml()
        // With uniqueOnly, the block runs only when destination changes. A repeated emission of
        // the same destination therefore does not navigate twice.
        viewModel.onEach(RecaptchaViewState::destination, uniqueOnly()) { state ->
            if (state != null) {
                loginNavigator.handle(requireActivity(), state)
                viewModel.clearResponse()
            }
        }
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireBinding().toolbar.requireViewById<DbxToolbar>(R.id.dbx_toolbar).apply {
            setOnMenuItemClickListener(RecaptchaMenuItemListener(this@RecaptchaFragment))
            // The item id is 1, but RecaptchaMenuItemListener ignores the id and reloads the page
            // for any item.
            val item = menu.add(Menu.NONE, 1, Menu.NONE, R.string.auth_recaptcha_refresh_button_description)
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            item.icon = requireContext().tint(R.drawable.ic_dig_syncing_line, R.attr.color__accent)

            setBackNavigation()
            setNavigationOnClickListener { activity?.onBackPressed() }
        }

        requireBinding().submitButton.setOnClickListener { viewModel.onReady() }

        requireBinding().recaptchaCodeHelpButton.setOnClickListener { viewModel.openHelp(it.context) }

        // fragmentListener is a property set when the fragment is constructed, so it is already
        // non-null here.
        requireBinding().recaptchaWebView.webViewClient = CaptchaWebViewClient(fragmentListener, recaptchaLogger)
    }

    override fun invalidate() = withState(viewModel) {
        // Once the loaded page has left the state, a refresh that puts it back loads it again.
        it.recaptchaHtml?.let { html ->
            if (html != loadedHtml) {
                loadedHtml = html
                // The base URL gives the loaded HTML an origin. The encoding and history URL are
                // left null.
                requireBinding().recaptchaWebView.loadDataWithBaseURL("https://www.service.example", html, "text/html", null, null)
            }
        } ?: run { loadedHtml = null }
        // Any non-null script is evaluated on every invalidate in which it is still in the state,
        // and its result is ignored.
        it.evaluateJs?.let { js ->
            requireBinding().recaptchaWebView.evaluateJavascript(js, null)
        }
        childFragmentManager.updateProgressDialog(it.isLoading, getString(R.string.auth_login_wait_message))
        // isEnabled and isClickable both follow the same flag, so a disabled button also ignores
        // taps.
        requireBinding().submitButton.isEnabled = it.isSubmitButtonEnabled
        requireBinding().submitButton.isClickable = it.isSubmitButtonEnabled
        // Shown while loading, unless a destination is pending.
        requireBinding().webviewProgressBar.visibility = if (it.loading && it.destination == null) View.VISIBLE else View.GONE
    }

    data class SignUpInformation(
        val firstName: String,
        val lastName: String,
        val shouldSendDirectMarketing: Boolean
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(firstName)
            parcel.writeString(lastName)
            parcel.writeInt((if (shouldSendDirectMarketing) 1 else 0))
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SignUpInformation> {
            override fun createFromParcel(parcel: Parcel): SignUpInformation = SignUpInformation(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0)

            override fun newArray(n: Int) = arrayOfNulls<SignUpInformation>(n)
        }
    }

    /**
     * Maps each page callback to one view model call. onLoaded calls onDismiss, onUserFailed calls
     * onSubmit, and onResponded asks for the captcha response.
     */
    private val fragmentListener: CaptchaWebViewClient.CaptchaCallback = object : CaptchaWebViewClient.CaptchaCallback {
        override fun onResponse(response: String) {
            viewModel.onResponseReceived(response)
        }

        override fun onLoaded() {
            viewModel.onDismiss()
        }

        override fun onUserFailed() {
            viewModel.onSubmit()
        }

        override fun onResponded() {
            viewModel.requestCaptchaResponse()
        }

        override fun onError() {
            viewModel.onNetworkFailure()
        }
    }

    /**
     * Always reports false.
     */
    override fun isOpen(): Boolean = false

    companion object {
        /**
         * A fixed string that callers can use as the fragment's tag.
         */
        val tag = "RecaptchaFragment"
    }
}
