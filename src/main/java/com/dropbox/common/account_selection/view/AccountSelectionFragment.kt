/*
 * Drives the account-selection screen: it lists the view model's master accounts as checkable
 * rows, enables the get-started button once one is selected, and reacts to login results.
 * Mavericks calls invalidate on each state change, which toggles the button and asks the Epoxy
 * list to rebuild from the same state through AccountRowsBuilder. A separate onEach subscription
 * set up in onCreate turns a converted user id into an OK activity result and finishes, and turns
 * an error resource into a one-off dialog before clearing it in the view model. Activity results
 * for request code 10000 that carry a UserInfo are handed back to the view model.
 */
package com.dropbox.common.account_selection.view

import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.UniqueOnly
import com.airbnb.mvrx.withState
import account.ui.AccountSelectionCallback
import account.ui.AccountSelectionViewModel
import account.ui.AccountSelectionViewState
import account.ui.LoginClickListener
import account.ui.TaggedClickListener
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import auth.login2.LoginConfig
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView
import com.dropbox.common.android.ui.util.ViewBindingHolder
import com.dropbox.common.android.ui.widgets.ErrorDialogFragment
import accounts.selection.binding.AccountSelectionFragmentBinding
import javax.inject.Inject
import app.parcel.getParcelableFromIntent
import com.dropbox.app.hellosign.R.string as Strings
import login.result.UserInfo
import app.session.ScopedComponent
import mocks.MockView
import app.session.findComponentFromFragment
import app.session.getUserIdFromFragment
import com.dropbox.common.account_selection.wiring.AccountSelectionSubcomponent

class AccountSelectionFragment :
    Fragment(),
    MavericksView,
    ScopedComponent,
    ViewBindingHolder<AccountSelectionFragmentBinding>,
    MockView {

    /** Subcomponent cached in the view model store of this fragment */
    override val component: AccountSelectionSubcomponent by lazy(AccountSelectionSubcomponentProvider(this, this))

    /** Handles view model/state observation */
    val viewModel: AccountSelectionViewModel by ViewModelDelegateProvider(
        AccountSelectionViewModel::class,
        MvRxViewModelCreator(AccountSelectionViewModel::class, this, AccountSelectionViewModel::class),
        AccountSelectionViewModel::class
    )

    /**
     * Set in onCreateView; every later read goes through requireBinding.
     */
    override var binding: AccountSelectionFragmentBinding? = null

    /**
     * Holds the most recent dialog built by showErrorDialog, which shows it right after assigning
     * it.
     */
    private var errorDialog: DialogFragment? = null

    /**
     * Read in onViewCreated for the icon, headline and subheadline, so it must be set by then.
     */
    @Inject lateinit var loginConfig: LoginConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looks up the AccountSelectionCallback for this fragment's user id and reports this
        // fragment to it before the state subscription starts.
        findComponentFromFragment(this, AccountSelectionCallback::class.java, getUserIdFromFragment(this), false)
            .onFragmentAttached(this)
        // Fires whenever either property changes; with the UniqueOnly mode a value already
        // delivered is not replayed when the fragment is recreated, so a finished result or a
        // shown error is not handled twice.
        viewModel.onEach(
            ConvertedUserIdProperty,
            ErrorMessageProperty,
            deliveryMode(null)
        ) { convertedUserId: String?, errorMessageRes: Int? ->
            if (convertedUserId != null) {
                // A non-null id ends the flow: the activity returns RESULT_OK with the id under
                // "converted_user_id" and finishes.
                requireActivity().apply {
                    setResult(
                        Activity.RESULT_OK,
                        Intent().putExtra(
                            "converted_user_id",
                            convertedUserId
                        )
                    )
                    finish()
                }
            }
            if (errorMessageRes != null) {
                val message = getString(errorMessageRes)
                showErrorDialog(message)
                // Resetting the error to null means a later error, even with the same resource, is
                // a new change and is shown again.
                viewModel.clearError()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AccountSelectionFragmentBinding.inflate(inflater, container)
        bindLifecycle(requireBinding())
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(requireBinding()) {
            getStartedButton.setOnClickListener(LoginClickListener(this@AccountSelectionFragment))
            useDifferentAccountTextView.setOnClickListener(TaggedClickListener(0, this@AccountSelectionFragment))
            // Each Epoxy model build reads the current state and adds one row per master account,
            // checked when it equals the selected one.
            accountRecyclerView.buildModelsWith(object : EpoxyRecyclerView.ModelBuilderCallback {
                override fun buildModels(controller: EpoxyController) {
                    withState(viewModel, AccountRowsBuilder(controller, this@AccountSelectionFragment))
                }
            })
            appIconImageView.setImageResource(loginConfig.accountSelectionContent.iconRes)
            headlineTextView.text = requireActivity().getString(loginConfig.accountSelectionContent.titleRes)
            subHeadlineTextView.text = requireActivity().getString(loginConfig.accountSelectionContent.descRes)
        }
    }

    /**
     * Called by Mavericks on state changes; the button stays disabled until an account is
     * selected, and requestModelBuild runs the callback registered in onViewCreated.
     */
    override fun invalidate() {
        withState(viewModel) { state: AccountSelectionViewState ->
            with(requireBinding()) {
                getStartedButton.isEnabled = state.hasSelectedMasterAccount()
                accountRecyclerView.requestModelBuild()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val userInfo = data?.getParcelableFromIntent(
            "extra_results_user_info",
            UserInfo::class.java
        )
        // Only request code 10000 with a UserInfo extra reaches the view model; resultCode is
        // passed on unchanged, and every other result, including one with no data, is ignored.
        if (requestCode == 10000 && userInfo != null) {
            viewModel.handleResult(
                resultCode,
                userInfo
            )
        }
    }

    /**
     * Wraps MavericksView.uniqueOnly; onCreate passes null for customId.
     */
    fun deliveryMode(customId: String?): UniqueOnly = uniqueOnly(customId)

    private fun showErrorDialog(errorMessage: String) {
        val fragmentManager = childFragmentManager
        val errorDialogTag =
            ErrorDialogFragment::class.java.name
        // The fixed tag acts as a guard: while a dialog from an earlier call is still attached,
        // the new message is not shown.
        if (fragmentManager.findFragmentByTag(errorDialogTag) == null) {
            val title: String = getString(Strings.auth_login_failed_title)
            val submitButtonText = getString(Strings.auth_ok)
            errorDialog = ErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("EXTRA_TITLE", title)
                    putString("EXTRA_MESSAGE", errorMessage)
                    putString("EXTRA_DISMISS_BUTTON_TEXT", submitButtonText)
                }
            }
            (errorDialog as ErrorDialogFragment).show(
                childFragmentManager,
                errorDialogTag
            )
        }
    }

    companion object {
        /**
         * The simple class name, for example "AccountSelectionFragment".
         */
        val TAG: String = AccountSelectionFragment::class.java.simpleName
    }
}
