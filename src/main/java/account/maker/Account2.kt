package account.maker

/**
 * Base type of app accounts and master accounts.
 */
public interface Account2 : app.accounts.Account2
