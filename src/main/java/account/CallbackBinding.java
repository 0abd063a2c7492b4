package account;

import app.cache.StorageException;

public final class CallbackBinding implements Jd.d_2 {
    public final String accountType;
    public final AccountKeyStore owner;
    public final String token;

    public CallbackBinding(AccountKeyStore owner, String accountType, String token) {
        this.accountType = accountType;
        this.owner = owner;
        this.token = token;
    }

    /**
     * Defers addAccount until param is supplied; StorageException from it reaches the caller.
     */
    @Override
    public final void b(Jd.b_2 param) throws StorageException {
        AccountKeyStore.addAccount(owner, param, accountType, token);
    }
}
