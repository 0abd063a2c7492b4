// Stand-in for the maker's core SDK's DbxException (com.dropbox.core): the base of the SDK's
// checked errors.
package com.dropbox.core;

public class DbxException extends Exception {
    public DbxException(String message) {
        super(message);
    }
}
