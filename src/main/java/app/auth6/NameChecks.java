/*
 * Rejects a name that is null, empty, or contains a space or a "|", reporting only the first check
 * that fails.
 */
package app.auth6;

import com.dropbox.base.error.CategorizedException;

public abstract class NameChecks {

    public static void checkValidName(String name, String field) {
        String error = null;
        if (name == null) {
            error = "can't be null";
        } else if (name.length() == 0) {
            error = "can't be empty";
        } else if (name.contains(" ")) {
            error = "can't contain a space: " + name;
        } else if (name.contains("|")) {
            error = "can't contain a \"|\": " + name;
        }

        if (error != null) {
            // For example, field "user" and name "a b|c" give "Bad 'user': can't contain a space:
            // a b|c".
            throw new CategorizedException.InvalidArgumentException("Bad '" + field + "': " + error);
        }
    }
}
