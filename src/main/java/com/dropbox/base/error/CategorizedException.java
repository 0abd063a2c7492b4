/*
 * Defines a RuntimeException hierarchy whose constructors all take an ErrorCode. That code is only
 * checked to have the UNCHECKED category and is not stored. The two package-private constructors
 * take either a plain message or a fixed message that wraps an Errors.UnexpectedException, and
 * both lead into one private constructor. Each nested public subclass fixes its own ErrorCode, so
 * callers choose a kind of failure by choosing a type. BadStateException and
 * InvalidArgumentException also accept a code, which lets their subclasses report a narrower one
 * while still being caught as the parent type. Through Thrower, rethrow lets code hold an
 * exception as a value and throw it later.
 */
package com.dropbox.base.error;

import com.google.common.base.Preconditions;

import app.system.Errors;

/**
 * A base class for all well-categorized exceptions.
 */
public class CategorizedException extends RuntimeException implements Thrower {
    public static final long serialVersionUID = 1L;

    /**
     * All construction passes through here. initCause is called only when a cause exists, so an
     * exception built without one keeps its cause slot unset and initCause can still be called on
     * it once later.
     */
    private CategorizedException(
        final ErrorCode code,
        final String message,
        final Throwable cause
    ) {
        super(message);
        if (cause != null) {
            initCause(cause);
        }
        // This check runs after super, so the message is already set. A code whose category is not
        // UNCHECKED makes Guava's checkState throw IllegalStateException instead of returning this
        // exception. A null code throws NullPointerException on getCategory.
        Preconditions.checkState(ErrorCode.Category.UNCHECKED == code.getCategory(), "Assert failed.");
    }
    /**
     * Message-only form, with no cause attached.
     */
    CategorizedException(final ErrorCode code, final String message) {
        this(code, message, null);
    }

    /**
     * The message is always the same fixed text, so anything specific to the failure comes from
     * the wrapped cause.
     */
    CategorizedException(final ErrorCode code, final Errors.UnexpectedException cause) {
        this(code, "caught unexpected exception", cause);
    }

    /**
     * Throws this exception.
     */
    @Override
    public final void rethrow() {
        // Throws this same instance, so its original stack trace is kept. The method is declared
        // void but never returns normally.
        throw this;
    }

    // *************************************************************************
    //                     Representative Exception Types
    // *************************************************************************

    /**
     * A catch-all exception for situations which are truly exceptional, where
     * the cause of the problem is not well understood.
     */
    public static final class SystemException extends CategorizedException {
        public static final long serialVersionUID = 0L;

        public SystemException(final Errors.UnexpectedException cause) {
            // Goes through the fixed-message constructor, so every SystemException built this way
            // has an identical message.
            super(ErrorCode.SYSTEM, cause);
        }

        public SystemException(final String message, final Throwable cause) {
            super(ErrorCode.SYSTEM, message, cause);
        }
    }

    /**
     * A standard exception for out-of-memory situations.
     */
    public static final class MemoryException extends CategorizedException {
        public static final long serialVersionUID = 0L;

        public MemoryException(final String message, final Throwable cause) {
            super(ErrorCode.MEMORY, message, cause);
        }
    }

    /**
     * A standard exception for user permissions problems.
     */
    public static final class AccessDeniedException extends CategorizedException {
        public static final long serialVersionUID = 0L;

        public AccessDeniedException(final String message, final Throwable cause) {
            super(ErrorCode.ACCESS_DENIED, message, cause);
        }
    }

    /**
     * Base class for standard object state exceptions.
     */
    public static class BadStateException extends CategorizedException {
        public static final long serialVersionUID = 0L;

        public BadStateException(final String message, final Throwable cause) {
            super(ErrorCode.BAD_STATE, message, cause);
        }

        /**
         * Lets subclasses such as DeletedException, ClosedException and ShutdownException report
         * their own code. The category check in the private constructor still applies.
         */
        public BadStateException(
            final ErrorCode code, final String message, final Throwable cause
        ) {
            super(code, message, cause);
        }
    }

    /**
     * Base class for invalid argument exceptions.
     */
    public static class InvalidArgumentException extends CategorizedException {
        public static final long serialVersionUID = 0L;

        public InvalidArgumentException(final String message) {
            super(ErrorCode.ILLEGAL_ARGUMENT, message);
        }

        public InvalidArgumentException(final String message, final Throwable cause) {
            super(ErrorCode.ILLEGAL_ARGUMENT, message, cause);
        }

        /**
         * Used by BadIndexException to report BAD_INDEX instead of ILLEGAL_ARGUMENT. The category
         * check still applies.
         */
        public InvalidArgumentException(
            final ErrorCode code, final String message, final Throwable cause
        ) {
            super(code, message, cause);
        }
    }

    /**
     * A standard exception for problems with index bounds.
     */
    public static final class BadIndexException extends InvalidArgumentException {
        public static final long serialVersionUID = 0L;

        public BadIndexException(final String message, final Throwable cause) {
            // A handler for InvalidArgumentException also catches this, but the code passed is
            // BAD_INDEX.
            super(ErrorCode.BAD_INDEX, message, cause);
        }
    }

    /**
     * A standard exception for problems with size limits.
     */
    public static final class SizeLimitException extends CategorizedException {
        public static final long serialVersionUID = 0L;

        public SizeLimitException(final String message, final Throwable cause) {
            super(ErrorCode.SIZE_LIMIT, message, cause);
        }
    }

    /**
     * A standard exception for invalid type conversions.
     */
    public static final class BadTypeException extends CategorizedException {
        public static final long serialVersionUID = 0L;

        public BadTypeException(final String message, final Throwable cause) {
            super(ErrorCode.BAD_TYPE, message, cause);
        }
    }

    /**
     * A standard exception for operations on a deleted object.
     */
    public static final class DeletedException extends BadStateException {
        public static final long serialVersionUID = 0L;

        public DeletedException(final String message, final Throwable cause) {
            // A handler for BadStateException also catches this, but the code passed is DELETED
            // rather than BAD_STATE. ClosedException and ShutdownException below follow the same
            // pattern.
            super(ErrorCode.DELETED, message, cause);
        }
    }

    /**
     * A standard exception for operations on a closed object.
     */
    public static final class ClosedException extends BadStateException {
        public static final long serialVersionUID = 0L;

        public ClosedException(final String message, final Throwable cause) {
            super(ErrorCode.CLOSED, message, cause);
        }
    }

    /**
     * A standard exception for operations on a shutdown object.
     */
    public static final class ShutdownException extends BadStateException {
        public static final long serialVersionUID = 0L;

        public ShutdownException(final String message, final Throwable cause) {
            super(ErrorCode.SHUTDOWN, message, cause);
        }
    }

    /**
     * A standard exception for cache failures.
     */
    public static final class CacheException extends CategorizedException {
        public static final long serialVersionUID = 0L;

        public CacheException(final String message, final Throwable cause) {
            super(ErrorCode.CACHE, message, cause);
        }
    }

    /**
     * A standard exception for cache misses.
     */
    public static final class NotCachedException extends CategorizedException {
        public static final long serialVersionUID = 0L;

        public NotCachedException(final String message, final Throwable cause) {
            super(ErrorCode.NOT_CACHED, message, cause);
        }
    }

    /**
     * A standard exception for internal errors.
     */
    public static final class InternalException extends CategorizedException {
        public static final long serialVersionUID = 0L;

        /**
         * Message-only form, with no cause attached.
         */
        public InternalException(final String message) {
            super(ErrorCode.INTERNAL, message);
        }

        public InternalException(final String message, final Throwable cause) {
            super(ErrorCode.INTERNAL, message, cause);
        }
    }
}
