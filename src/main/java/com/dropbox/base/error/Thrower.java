package com.dropbox.base.error;

/**
 * Represents an object which can participate in exception rethrow.
 */
public interface Thrower {
    /**
     * Rethrows a caught exception.
     */
    void rethrow();
}
