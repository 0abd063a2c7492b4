package app.account.convert

import account.maker.AccountConverter
import app.account.AuthStateSource
import app.auth6.AuthHeaderBuilder
import com.dropbox.hellosign.auth.api.dorrara.model.HelloSignAppAccount

/*
The HelloSign implementation of the AccountConverter
 Maps an account to a HelloSignAppAccount
 */
class HelloSignAccountMapper() : AccountConverter<HelloSignAppAccount> {
    /**
     * Builds the account from the auth state: the account id is turned into a string, and the
     * access token is passed on as given.
     */
    override fun convert(fullAccount: AuthStateSource, accessToken: AuthHeaderBuilder): HelloSignAppAccount {
        return HelloSignAppAccount(
            fullAccount.accountId,
            accessToken,
            fullAccount.name.displayName,
            fullAccount.email,
            fullAccount.emailVerified,
            // the last parameter gets an empty map
            emptyMap()
        )
    }
}
