package account

/**
 * Raised when the account manager does not add an account, or its bookkeeping entry does not read back.
 */
class ConversionResult : Exception("Account not added.")
