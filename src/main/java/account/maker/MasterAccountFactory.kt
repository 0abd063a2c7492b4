/*
 * Builds MasterAccount values from authentication state. convert delegates to the companion's
 * createMasterAccount, which copies the account id, email and display name from the
 * AuthStateSource. It also stores the AuthHeaderBuilder as the accessToken and starts with an
 * empty unknownFields map.
 */
package account.maker

import app.account.AuthStateSource
import app.auth6.AuthHeaderBuilder
import com.dropbox.common.account_maker.interactor.RealMasterAccount

public class MasterAccountFactory : AccountConverter<MasterAccount> {
    override fun convert(
        fullAccount: AuthStateSource,
        authHeaderBuilder: AuthHeaderBuilder
    ): MasterAccount {
        return createMasterAccount(fullAccount, authHeaderBuilder)
    }

    public companion object {
        public fun createMasterAccount(
            fullAccount: AuthStateSource,
            accessToken: AuthHeaderBuilder
        ): RealMasterAccount =
            RealMasterAccount(
                userId = fullAccount.accountId,
                accessToken = accessToken,
                email = fullAccount.email,
                displayName = fullAccount.name.displayName,
                unknownFields = emptyMap()
            )
    }
}
