package app.auth7;

import java.util.Arrays;

/**
 * First and last name of a person.
 */
class PersonName {
    /**
     * First name.
     */
    protected final String firstName;

    /**
     * Last name.
     */
    protected final String lastName;

    /**
     * First and last name of a person.
     *
     * @param firstName First name; must not be {@code null} or empty.
     * @param lastName Last name; must not be {@code null} or empty.
     */
    public PersonName(String firstName, String lastName) {
        // Both names need at least one character. Only the length is checked, so a name of spaces
        // passes.
        if (firstName == null) {
            throw new IllegalArgumentException("Required value for 'firstName' is null");
        }
        if (firstName.length() < 1) {
            throw new IllegalArgumentException("String 'firstName' is shorter than 1");
        }
        this.firstName = firstName;
        if (lastName == null) {
            throw new IllegalArgumentException("Required value for 'lastName' is null");
        }
        if (lastName.length() < 1) {
            throw new IllegalArgumentException("String 'lastName' is shorter than 1");
        }
        this.lastName = lastName;
    }

    @Override
    public int hashCode() {
        // Both names are hashed in order, so swapping first and last name generally changes the
        // hash.
        return Arrays.hashCode(new Object[] {this.firstName, this.lastName});
    }
}
