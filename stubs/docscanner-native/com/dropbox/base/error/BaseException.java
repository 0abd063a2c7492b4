// Stand-in for the native scanner library's base error type (a device library that can't be had).
package com.dropbox.base.error;

/** A failure reported by native code. */
public class BaseException extends RuntimeException {
    public BaseException(String message) {
        super(message);
    }
}
