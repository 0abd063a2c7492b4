package schema

/*
 * Possible providers of the foreign user
 */
enum class ForeignUserProvider {
    /**
     * ForeignUserFields stores these names as text, so a rename changes the recorded values.
     */
    NO_FOREIGN_ACCOUNT,
    HELLOSIGN,
    DOCSEND
}
