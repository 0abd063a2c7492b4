/*
 * Defers installing a named value on the user account until a Completable is subscribed, then
 * passes name, emitter and value to the store.
 */
package account;

import app.cache.StorageException;

public final class NamedCallbackBinding implements io.reactivex.rxjava3.core.CompletableOnSubscribe {
    public final AccountKeyStore owner;
    public final String name;
    public final String value;

    public NamedCallbackBinding(AccountKeyStore owner, String name, String value) {
        this.owner = owner;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void subscribe(io.reactivex.rxjava3.core.CompletableEmitter param) throws StorageException {
        // The emitter goes in the middle, and signalling completion is left to
        // installValueOnUserAccount.
        owner.installValueOnUserAccount(name, param, value);
    }
}
