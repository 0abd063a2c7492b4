package app.mapping

import app.model.UserAuth
import app.model.UserState
import login.createLoggedInUser
import oauth.response.TokenResponse

/**
 * The user a token exchange signed in, with the tokens it returned.
 */
fun TokenResponse.toUserState(): UserState =
    createLoggedInUser(account, UserAuth(accessToken.token, "Bearer", refreshToken.token))
