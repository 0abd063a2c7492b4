/*
 * Converts an AuthStateSource and an AuthHeaderBuilder into an account of type T.
 */
package account.maker

import app.account.AuthStateSource
import app.auth6.AuthHeaderBuilder

public fun interface AccountConverter<T : Account2> {
    public fun convert(fullAccount: AuthStateSource, authHeaderBuilder: AuthHeaderBuilder): T
}
