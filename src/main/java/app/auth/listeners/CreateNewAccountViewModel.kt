/*
 * Drives an account sign-up screen on a Mavericks view model, holding all UI data in an immutable
 * CreateAccountViewState that is changed only through setState reducers. When the model is built,
 * it loads whether marketing can be opted out of. Form input goes through validateAndSubmit, which
 * either shows per-field errors or starts an account creation whose result becomes a copy of the
 * state with a destination set. Google sign-up results arrive through onGoogleSignUpResult and are
 * turned into destinations by postAction. The screen acts on destination and calls resetState to
 * clear it.
 */
package app.auth.listeners

import android.app.Activity
import android.content.Intent
import com.dropbox.common.auth.login.createnewaccount.PrivacyLinkClickedSuspendLambda
import com.dropbox.common.auth.login.createnewaccount.TosLinkClickedSuspendLambda
import app.account2.CreateAccountResult
import app.account2.CreateAccountUseCase
import app.auth.createaccount.CreateAccountLogger
import app.client.MarketingRepository
import app.di.factories.GoogleSignInIntentSource
import app.di.factories.GoogleSignUpResult
import app.factory.UrlLocalizationUtils
import com.airbnb.mvrx.FragmentViewModelContext
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.MavericksViewModelFactory as ViewModelFactory
import app.resources4.AppComponent as AuthFlowGraph
import app.resources4.ServiceLocator
import com.dropbox.app.hellosign.R.string as Strings
import auth.login.AuthType
import auth.login.CheckpointTokenHolder
import auth.login.navigation.LoginState
import auth.login.navigation.LoginState.AccountSuccessfullyAdded
import auth.login.navigation.LoginState.RecoverAccount
import auth.login.navigation.LoginState.RequireRecaptcha
import auth.login.navigation.LoginState.RequireTwoFactor
import auth.login.navigation.LoginState.RequiresGoogleSignUp
import auth.login.navigation.LoginState.RequiresPassword
import auth.login.navigation.LoginState.ShowDialog
import com.airbnb.mvrx.MavericksViewModel
import com.dropbox.common.auth.login.recaptcha.RecaptchaFragment
import com.dropbox.kaiken.runtime.findInjector
import java.util.regex.Pattern
import kotlinx.coroutines.launch

class CreateNewAccountViewModel(
    initialState: CreateAccountViewState,
    private val createAccountInteractor: CreateAccountUseCase,
    private val googleInteractor: GoogleSignInIntentSource,
    private val marketingRepo: MarketingRepository,
    internal val localizationUtils: UrlLocalizationUtils,
    private val createAccountLogger: CreateAccountLogger,
) : MavericksViewModel<CreateAccountViewState>(initialState) {

    /**
     * Mavericks uses this companion to build the first state and the view model for a fragment.
     */
    companion object : ViewModelFactory<CreateNewAccountViewModel, CreateAccountViewState> {
        override fun initialState(viewModelContext: ViewModelContext) = CreateAccountViewState()

        @JvmStatic
        override fun create(viewModelContext: ViewModelContext, state: CreateAccountViewState): CreateNewAccountViewModel {
            // The context must be a FragmentViewModelContext, or the cast throws; dependencies
            // come from the injector found from that fragment.
            val locator: ServiceLocator = (viewModelContext as FragmentViewModelContext).fragment.findInjector<AuthFlowGraph>()
            return CreateNewAccountViewModel(
                state,
                locator.featureFlags,
                locator.eventTracker,
                locator.cacheStore,
                locator.coroutineScope.getUrlLocalizationUtils(),
                locator.buildInfo,
            )
        }
    }

    /**
     * isContentLoading is true while marketingRepo.canOptOut() runs, and is set back to false in
     * the same reducer that stores its answer.
     */
    init {
        setState { copy(isContentLoading = true) }
        viewModelScope.launch {
            val canOptOutOfMarketing = marketingRepo.canOptOut()
            setState { copy(isContentLoading = false, canOptOutOfMarketing = canOptOutOfMarketing) }
        }
    }

    /**
     * Holds one possible error per form field, where null means the field passed. Name, email and
     * password errors are string resource ids, and the terms error is a dialog destination.
     */
    private data class InputValidationResult(
        val tosError: LoginState? = null,
        val firstNameError: Int? = null,
        val lastNameError: Int? = null,
        val emailError: Int? = null,
        val passwordError: Int? = null,
    )

    /**
     * Every Google result is posted through this path; a null action clears any pending
     * destination.
     */
    private fun postAction(action: LoginState?) {
        setState(SetDestinationAction(action))
    }

    fun getGoogleSignUpIntent(): Intent = googleInteractor.createSignInIntent()

    /**
     * Builds the link handler from the activity and this view model and runs it at once, so it
     * must be called from a coroutine.
     */
    suspend fun openTermsOfService(activity: Activity) = TosLinkClickedSuspendLambda(activity, this)()

    suspend fun openPrivacyPolicy(activity: Activity) = PrivacyLinkClickedSuspendLambda(activity, this)()

    /**
     * Logs the new checkbox value before storing it in state.
     */
    fun setMarketingOptIn(marketingOptIn: Boolean) {
        createAccountLogger.logSignUpPageShown(marketingOptIn)
        setState { copy(isMarketingOptInChecked = marketingOptIn) }
    }

    fun setTermsAccepted(termsAccepted: Boolean) {
        createAccountLogger.logSignUpPageDismissed(termsAccepted)
        setState { copy(isTosChecked = termsAccepted) }
    }

    /**
     * Clears only the destination; all other fields keep their values.
     */
    fun resetState() = setState { copy(destination = null) }

    fun onGoogleSignUpResult(intent: Intent) {
        // The progress dialog shows and the old destination is cleared before the asynchronous
        // result arrives.
        setState { copy(isProgressDialogVisible = true, destination = null) }

        viewModelScope.launch {
            googleInteractor.handleSignInResult(intent)
                .let {
                    when (it) {
                        is GoogleSignUpResult.Success -> {
                            postAction(AccountSuccessfullyAdded(userId = it.userId, isNewAccount = true))
                        }

                        is GoogleSignUpResult.RequiresPasswordError -> {
                            // The checkpoint token is wrapped with AuthType.GOOGLE so the password
                            // step can continue this Google flow.
                            postAction(RequiresPassword(
                                email = it.email,
                                checkpointTokenHolder = CheckpointTokenHolder(AuthType.GOOGLE, it.checkpointToken)))
                        }

                        is GoogleSignUpResult.RequiresSignUpError -> {
                            postAction(RequiresGoogleSignUp(
                                email = it.email,
                                displayName = it.displayName,
                                avatarUrl = it.avatarUrl,
                                encryptedGoogleData = it.encryptedGoogleData))
                        }

                        is GoogleSignUpResult.RequiresTwoFactorError -> {
                            postAction(RequireTwoFactor(
                                checkpointToken = it.checkpointToken,
                                tokenExpirationTime = it.tokenExpirationTime,
                                description = it.description,
                                deliveryMode = it.deliveryMode))
                        }

                        is GoogleSignUpResult.Error -> {
                            // Clears the destination first, so an error leaves the screen with no
                            // navigation pending.
                            postAction(null)

                            // Inside this block, it still refers to the Error result, because the
                            // state parameter is ignored. A state update happens only when the
                            // error carries a message.
                            withState { _ ->
                                if (it.message != null) {
                                    setState(ErrorResourceUpdate(it))
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Checks all five inputs on every call, so the user sees every error at once and not only the
     * first one found.
     */
    fun validateAndSubmit(
        isTermsAccepted: Boolean,
        firstName: String,
        lastName: String,
        email: String,
        password: String
    ) {
        withState { currentState ->
            InputValidationResult()
                .let { if (!isTermsAccepted) it.copy(tosError = ShowDialog(title = Strings.auth_tos_title, message = Strings.auth_tos_dialog_message)) else it }
                .let { if (firstName.isEmpty()) it.copy(firstNameError = CreateAccountInputError.FIRST_NAME_ERROR.resId) else it }
                .let { if (lastName.isEmpty()) it.copy(lastNameError = CreateAccountInputError.LAST_NAME_ERROR.resId) else it }
                .let { if (!Pattern.matches("^['#&A-Za-z0-9._%+-]+@[A-Za-z0-9-][A-Za-z0-9.-]*\\.[A-Za-z]{2,15}\$", email)) it.copy(emailError = CreateAccountInputError.EMAIL_ERROR.resId) else it }
                .let { if (password.length < 6) it.copy(passwordError = CreateAccountInputError.PASSWORD_LENGTH_ERROR.resId) else it }
                .also { r ->
                    when {
                        // The form is submitted only when all five errors are null.
                        r.tosError == null && r.firstNameError == null && r.lastNameError == null && r.emailError == null && r.passwordError == null -> {
                            // no field errors, submit the form
                            setState(SetLoadingAction)

                            viewModelScope.launch {
                                // The result is built from the state captured when validation ran.
                                // The checkbox and opt-out fields are taken from the current state,
                                // so updates made after that capture are kept.
                                val newState = verifyAndCreateAccount(
                                    firstName, lastName, email, password, currentState.isMarketingOptInVisible, currentState)
                                // Fields other than the four listed come from the state captured
                                // at validation time. Any change made to them since then,
                                // including the one made by SetLoadingAction, is replaced by those
                                // captured values.
                                setState {
                                    newState.copy(
                                        isMarketingOptInChecked = isMarketingOptInChecked,
                                        isTosChecked = isTosChecked,
                                        isContentLoading = isContentLoading,
                                        canOptOutOfMarketing = canOptOutOfMarketing,
                                    )
                                }
                            }
                        }

                        else -> {
                            // log field errors
                            createAccountLogger.logFormSubmitted(
                                isInvalidEmail = r.emailError != null,
                                isPasswordTooShort = r.passwordError != null,
                                isFirstNameTooShort = r.firstNameError != null,
                                isLastNameTooShort = r.lastNameError != null,
                                isChecked = isTermsAccepted)

                            // update field errors
                            setState(SetFieldErrorsAction(r.tosError, r.firstNameError, r.lastNameError, r.passwordError, r.emailError))
                        }
                    }
                }
        }
    }

    /**
     * Turns the single createAccount call into a new view state by copying the given state and
     * setting only destination, one case for each result type. The sixth argument is always null
     * here.
     */
    suspend fun verifyAndCreateAccount(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        canOptOutOfMarketing: Boolean,
        state: CreateAccountViewState
    ): CreateAccountViewState {
        return createAccountInteractor.createAccount(
            email,
            password,
            firstName,
            lastName,
            canOptOutOfMarketing,
            null,
        ).let { result ->
            when (result) {
                is CreateAccountResult.Success -> {
                    state.copy(destination = AccountSuccessfullyAdded(result.userId, isNewAccount = true))
                }

                is CreateAccountResult.RequiresRecaptcha -> {
                    // Both the password and the sign-up details are passed to the recaptcha step,
                    // so it can retry account creation without asking again.
                    state.copy(destination = RequireRecaptcha(
                        username = result.username,
                        password = password,
                        recaptchaSiteKey = result.recaptchaSiteKey,
                        signUpInformation = RecaptchaFragment.SignUpInformation(firstName, lastName, canOptOutOfMarketing)
                    ))
                }

                is CreateAccountResult.AccountAlreadyExists -> {
                    // When the account already exists, the screen moves to recovery for the
                    // username the backend returned, which may not match the typed email.
                    state.copy(destination = RecoverAccount(result.username))
                }

                is CreateAccountResult.Error -> {
                    state.copy(destination = ShowDialog(message = result.message))
                }
            }
        }
    }
}
