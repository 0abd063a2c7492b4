package app.cache

/**
 * Thrown when the account manager holds no account for an id, or does not remove it.
 */
class AccountNotFoundException : SharedStoreException("Account not found.")
