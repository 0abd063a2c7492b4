package app.account;

/** The team an {@link AccountInfo} belongs to; its callers read no members, so it only names the type. */
public class AccountRecord {
}
