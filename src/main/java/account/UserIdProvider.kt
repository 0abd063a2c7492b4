package account

/**
 * Supplies the id of the signed-in user; the DI providers that build per-user objects take it.
 * Written from its callers, which only call get().
 */
interface UserIdProvider : javax.inject.Provider<String>
