/*
 * Maps the result of a Google One Tap sign-in to the login flow's next navigation state, given
 * whether the account is new and the returned sign-in credential. Each result kind leads to
 * exactly one state. Only the SignUp branch reads the credential, and only the Success branch uses
 * newAccount. Password and two-factor results pass their checkpoint token on, and an Error result
 * becomes a dialog with a fixed string resource.
 */
package app.di

import com.google.android.gms.auth.api.identity.SignInCredential
import com.dropbox.app.hellosign.R.string as Strings
import auth.googleonetap.GoogleOneTapResult
import auth.login.AuthType
import auth.login.CheckpointTokenHolder
import auth.login.navigation.LoginState
import auth.login.navigation.LoginState.AccountSuccessfullyAdded
import auth.login.navigation.LoginState.RequireTwoFactor
import auth.login.navigation.LoginState.RequiresGoogleSignUp
import auth.login.navigation.LoginState.RequiresPassword
import auth.login.navigation.LoginState.RequiresSso
import auth.login.navigation.LoginState.ShowDialog

/**
 * The when lists every result kind and has no else branch. A successful result needs only its id,
 * so info may be null for every kind except SignUp.
 */
fun getLoginState(
    request: GoogleOneTapResult,
    newAccount: Boolean,
    info: SignInCredential?
): LoginState =
    when (request) {
        is GoogleOneTapResult.Success -> AccountSuccessfullyAdded(request.id, newAccount)
        is GoogleOneTapResult.SignUp -> {
            // SignUp needs the credential; a null credential throws IllegalArgumentException. A
            // missing display name becomes an empty string.
            requireNotNull(info)
            // The sign-up state gets the credential's id, name and picture URI, a null fourth
            // argument, and the idToken from the result itself.
            RequiresGoogleSignUp(
                info.id,
                info.displayName ?: "",
                info.profilePictureUri,
                null,
                request.idToken
            )
        }
        is GoogleOneTapResult.RequiresPassword -> RequiresPassword(
            email = request.email,
            checkpointTokenHolder = CheckpointTokenHolder(
                type = AuthType.GOOGLE,
                checkpointToken = request.checkpointToken
            )
        )
        is GoogleOneTapResult.RequiresSso -> RequiresSso(
            username = request.email
        )
        is GoogleOneTapResult.RequiresTwoFactor -> RequireTwoFactor(
            checkpointToken = request.checkpointToken,
            tokenExpirationTime = request.tokenExpirationTime,
            description = request.description,
            deliveryMode = request.deliveryMode
        )

        is GoogleOneTapResult.Error -> ShowDialog(
            message = Strings.auth_one_tap_error
        )
    }
