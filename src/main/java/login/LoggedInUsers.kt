package login

import account.model.Account
import app.account.toAccountUsageInfo
import app.model.UserAuth
import app.model.UserState

/**
 * The signed-in user for an account and its tokens; the name falls back to the email address.
 */
fun createLoggedInUser(account: Account, userAuth: UserAuth): UserState.LoggedInUser =
    UserState.LoggedInUser(
        account.accountId,
        userAuth,
        account.fullName ?: account.emailAddress,
        account.emailAddress,
        account.toAccountUsageInfo(),
    )
