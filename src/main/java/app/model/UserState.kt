/*
 * Models the user's session as a sealed set of states. There are three singletons, a serializable
 * logged-in user carrying auth and account details, and an unauthorized user with an optional
 * error message.
 */
package app.model

import kotlinx.serialization.Serializable

sealed class UserState {
    object Anonymous : UserState()
    object Loading : UserState()
    object Expired : UserState()

    @Serializable
    data class LoggedInUser(
        val userId: String,
        val userAuth: UserAuth,
        val userName: String,
        val userEmail: String,
        val accountUsageInfo: AccountUsageInfo
    ) : UserState() {

        /**
         * Returns a copy with only the auth replaced, leaving the rest unchanged.
         */
        fun withUserAuth(userAuth: UserAuth): LoggedInUser = copy(userAuth = userAuth)

        /**
         * Uses userId as the token's clientId, along with the auth and refresh tokens.
         */
        fun toOAuthToken(): HSOAuthToken {
            return HSOAuthToken(
                clientId = userId,
                oauthToken = userAuth.authToken,
                oauthRefreshToken = userAuth.refreshToken
            )
        }
    }

    data class UnauthorizedUser(
        val errorMessage: String? = null,
        val userAuth: UserAuth = UserAuth()
    ) : UserState()
}
