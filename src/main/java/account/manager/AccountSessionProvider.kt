package account.manager

/**
 * Hands out the account store of one session; AccountManagerFactory builds it around the system
 * account manager.
 */
interface AccountSessionProvider {
    fun getSession(): AccountStore
}
