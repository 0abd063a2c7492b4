package userstore;

/**
 * Module of the user store binding (its encrypted preferences). Its factory builds the
 * preferences itself, so the module has no members of its own.
 */
public final class UserStoreModule {
}
