// Stand-in for the Dropbox Core SDK's DbxException (com.dropbox.core): the base of the SDK's
// checked errors.
package com.dropbox.core;

public class DbxException extends Exception {
    public DbxException(String message) {
        super(message);
    }
}
