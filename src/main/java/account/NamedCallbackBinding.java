package account;

import app.cache.StorageException;

public final class NamedCallbackBinding implements Jd.d_2 {
    public final AccountKeyStore owner;
    public final String name;
    public final String value;

    public NamedCallbackBinding(AccountKeyStore owner, String name, String value) {
        this.owner = owner;
        this.name = name;
        this.value = value;
    }

    /**
     * Defers removeValue until param is supplied; StorageException from it reaches the caller.
     */
    @Override
    public final void b(Jd.b_2 param) throws StorageException {
        AccountKeyStore.removeValue(owner, param, name, value);
    }
}
