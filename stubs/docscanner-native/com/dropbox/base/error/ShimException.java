// Stand-in for the native scanner library's error type (a device library that can't be had).
package com.dropbox.base.error;

/** Thrown by the native scanner shim when a native call fails. */
public class ShimException extends BaseException {
    public ShimException(String message) {
        super(message);
    }
}
