/*
 * Defers adding an account until a Completable is subscribed, then passes the stored type, the
 * emitter and the token to AccountKeyStore.addAccount.
 */
package account;

import app.cache.StorageException;

public final class CallbackBinding implements io.reactivex.rxjava3.core.CompletableOnSubscribe {
    public final String accountType;
    public final AccountKeyStore owner;
    public final String token;

    public CallbackBinding(AccountKeyStore owner, String accountType, String token) {
        this.accountType = accountType;
        this.owner = owner;
        this.token = token;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.CompletableEmitter param) throws StorageException {
        // subscribe never signals the emitter itself, so completing it or failing it is up to
        // addAccount.
        owner.addAccount(accountType, param, token);
    }
}
