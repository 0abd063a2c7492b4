package account

/**
 * Raised when an account of the same name and type is already on the device.
 */
class AccountAlreadyExistsException : Exception("Account already exists.")
