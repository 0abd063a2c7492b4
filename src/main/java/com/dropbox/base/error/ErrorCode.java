/*
 * Maps the integer codes used by native code to enum constants, each with a CHECKED or UNCHECKED
 * category and a fixed description. A static table indexes the constants by code, so
 * fromNativeCode can turn a raw integer into a constant and uses INTERNAL for anything unknown.
 * exceptionFrom composes a message and builds the matching exception object: UNCHECKED codes map
 * to CategorizedException types and CHECKED codes to DropboxException subclasses. throwFrom throws
 * that object through Thrower.rethrow.
 */
package com.dropbox.base.error;

import android.util.SparseArray;

import com.google.common.base.Preconditions;

import app.logging.Logger2;

/**
 * Codes from -1000 to -2000 are UNCHECKED, and codes from -10000 downward are CHECKED, with
 * network and server failures in the -11000 range.
 */
public enum ErrorCode {
    INTERNAL(-1000, Category.UNCHECKED, "Internal error"),
    CACHE(-1001, Category.UNCHECKED, "Cache error"),
    SHUTDOWN(-1002, Category.UNCHECKED, "Already shut down"),
    CLOSED(-1003, Category.UNCHECKED, "Already closed"),
    DELETED(-1004, Category.UNCHECKED, "Deleted"),
    BAD_TYPE(-1007, Category.UNCHECKED, "Value is of the wrong type"),
    SIZE_LIMIT(-1008, Category.UNCHECKED, "Size limit exceeded"),
    BAD_INDEX(-1009, Category.UNCHECKED, "Index is out of bounds"),
    ILLEGAL_ARGUMENT(-1010, Category.UNCHECKED, "Illegal argument"),
    BAD_STATE(-1011, Category.UNCHECKED, "Object is in a bad state"),
    ACCESS_DENIED(-1012, Category.UNCHECKED, "Access denied -- must be OWNER or EDITOR"),
    MEMORY(-1900, Category.UNCHECKED, "Out of memory"),
    SYSTEM(-1901, Category.UNCHECKED, "System error"),
    NOT_CACHED(-2000, Category.UNCHECKED, "Not cached"),
    INVALID_OPERATION(-10000, Category.CHECKED, "Invalid operation attempted"),
    NOT_FOUND(-10001, Category.CHECKED, "Path doesn't exist"),
    EXISTS(-10002, Category.CHECKED, "Already exists"),
    ALREADY_OPEN(-10003, Category.CHECKED, "Already open"),
    PARENT(-10004, Category.CHECKED, "Parent path doesn't exist or isn't a directory"),
    DISKSPACE(-10006, Category.CHECKED, "Out of disk space"),
    DISALLOWED(-10007, Category.CHECKED, "App is not allowed access"),
    FILE_IO(-10008, Category.CHECKED, "File I/O error"),
    CANCELLED(-10009, Category.CHECKED, "Cancelled"),
    READ_ONLY(-10010, Category.CHECKED, "Read only"),
    NETWORK(-11000, Category.CHECKED, "Network error"),
    TIMEOUT(-11001, Category.CHECKED, "Network timeout"),
    CONNECTION(-11002, Category.CHECKED, "No network connection"),
    SSL(-11003, Category.CHECKED, "SSL error"),
    SERVER(-11004, Category.CHECKED, "Server error"),
    AUTH(-11005, Category.CHECKED, "Not authenticated"),
    QUOTA(-11006, Category.CHECKED, "Quota exceeded"),
    REQUEST(-11008, Category.CHECKED, "Invalid server request"),
    RESPONSE(-11009, Category.CHECKED, "Invalid response from server"),
    RETRY_LATER(-11010, Category.CHECKED, "Exceeded rate limit"),
    NO_THUMB(-12000, Category.CHECKED, "No thumbnail");

    /**
     * Lookup from native code to constant, filled once in the static block; SparseArray keys on
     * plain ints.
     */
    private static final SparseArray<ErrorCode> sInstancesByCode;
    private final String mDescription;
    private final int mNativeCode;
    private static String TAG = ErrorCode.class.getName();
    /**
     * CHECKED codes become DropboxException subclasses, whose constructor requires this category,
     * and UNCHECKED codes become CategorizedException types.
     */
    private final Category mCategory;

    public enum Category {
        UNCHECKED,
        CHECKED
    }

    // Index all codes by their native value; each native value must be unique.
    static {
        // Enum constants are created before this block runs, so each mNativeCode is already set
        // here. A duplicate code fails checkState during class initialisation, and the first use
        // of ErrorCode then fails with ExceptionInInitializerError.
        SparseArray<ErrorCode> sparseArray = new SparseArray<>(values().length);
        for (ErrorCode code : values()) {
            Preconditions.checkState(sparseArray.get(code.mNativeCode) == null, "Assert failed.");
            sparseArray.put(code.mNativeCode, code);
        }
        sInstancesByCode = sparseArray;
    }

    ErrorCode(int nativeCode, Category category, String description) {
        this.mNativeCode = nativeCode;
        this.mCategory = category;
        this.mDescription = description;
    }

    /**
     * Unknown codes fall back to INTERNAL rather than null. For example, -10001 gives NOT_FOUND,
     * while -1005, which no constant uses, gives INTERNAL.
     */
    static ErrorCode fromNativeCode(int nativeCode) {
        ErrorCode errorCode = sInstancesByCode.get(nativeCode);
        return errorCode != null ? errorCode : INTERNAL;
    }

    /**
     * Builds the exception for error and hands it straight to rethrow. For CHECKED codes,
     * DropboxException.rethrow throws it without the caller needing a throws clause.
     */
    public static void throwFrom(ErrorCode error, String msg, String messageBody, String path) {
        exceptionFrom(error, msg, messageBody, path).rethrow();
    }

    public Category getCategory() {
        return this.mCategory;
    }

    public String getDescription() {
        return this.mDescription;
    }

    /**
     * Same as the five-argument form, with no cause.
     */
    public static Thrower exceptionFrom(ErrorCode error, String msg, String messageBody, String path) {
        return exceptionFrom(error, msg, messageBody, path, null);
    }

    /**
     * The message is built as [msg - ]description[: messageBody], leaving out msg or messageBody
     * when either is null or empty. Example: NOT_FOUND with msg "open" and body "/a" gives "open -
     * Path doesn't exist: /a", and with both null it is just "Path doesn't exist". A null error
     * throws NullPointerException at getDescription. The full message is logged at debug level
     * before the object is built.
     */
    public static Thrower exceptionFrom(ErrorCode error, String msg, String messageBody, String path, Throwable causedBy) {
        StringBuilder builder = new StringBuilder();
        if (msg != null && msg.length() > 0) {
            builder.append(msg);
            builder.append(" - ");
        }
        builder.append(error.getDescription());
        if (messageBody != null && messageBody.length() > 0) {
            builder.append(": ");
            builder.append(messageBody);
        }
        String fullMessage = builder.toString();
        Logger2.debug(TAG, fullMessage);
        // Every constant has its own case, so no current constant reaches the default null.
        switch (error) {
            case INTERNAL:
                return new CategorizedException.InternalException(fullMessage, causedBy);
            case CACHE:
                return new CategorizedException.CacheException(fullMessage, causedBy);
            case SHUTDOWN:
                return new CategorizedException.ShutdownException(fullMessage, causedBy);
            case CLOSED:
                return new CategorizedException.ClosedException(fullMessage, causedBy);
            case DELETED:
                return new CategorizedException.DeletedException(fullMessage, causedBy);
            case BAD_TYPE:
                return new CategorizedException.BadTypeException(fullMessage, causedBy);
            case SIZE_LIMIT:
                return new CategorizedException.SizeLimitException(fullMessage, causedBy);
            case BAD_INDEX:
                return new CategorizedException.BadIndexException(fullMessage, causedBy);
            case ILLEGAL_ARGUMENT:
                return new CategorizedException.InvalidArgumentException(fullMessage, causedBy);
            case BAD_STATE:
                return new CategorizedException.BadStateException(fullMessage, causedBy);
            case ACCESS_DENIED:
                return new CategorizedException.AccessDeniedException(fullMessage, causedBy);
            case MEMORY:
                return new CategorizedException.MemoryException(fullMessage, causedBy);
            case SYSTEM:
                return new CategorizedException.SystemException(fullMessage, causedBy);
            case NOT_CACHED:
                return new CategorizedException.NotCachedException(fullMessage, causedBy);
            // From here on every code is CHECKED and maps to its own DropboxException subclass.
            case INVALID_OPERATION:
                return new DropboxException.InvalidOperationException(fullMessage, causedBy);
            case NOT_FOUND:
                return new DropboxException.NotFoundException(fullMessage, causedBy);
            case EXISTS:
                return new DropboxException.ExistsException(fullMessage, causedBy);
            case ALREADY_OPEN:
                return new DropboxException.AlreadyOpenException(fullMessage, causedBy);
            case PARENT:
                return new DropboxException.ParentException(fullMessage, causedBy);
            case DISKSPACE:
                return new DropboxException.DiskSpaceException(fullMessage, causedBy);
            case DISALLOWED:
                return new DropboxException.DisallowedException(fullMessage, causedBy);
            case FILE_IO:
                return new DropboxException.FileIoException(fullMessage, causedBy);
            case CANCELLED:
                return new DropboxException.CancelledException(fullMessage, causedBy);
            case NETWORK:
                return new DropboxException.NetworkException(fullMessage, causedBy);
            case TIMEOUT:
                return new DropboxException.TimeoutException2(fullMessage, causedBy);
            case CONNECTION:
                return new DropboxException.ConnectionException(fullMessage, causedBy);
            case SSL:
                return new DropboxException.SslException(fullMessage, causedBy);
            case SERVER:
                return new DropboxException.ServerException(fullMessage, causedBy);
            case AUTH:
                return new DropboxException.AuthException(fullMessage, causedBy);
            case QUOTA:
                return new DropboxException.QuotaException(fullMessage, causedBy);
            case REQUEST:
                return new DropboxException.RequestException(fullMessage, causedBy);
            case RESPONSE:
                return new DropboxException.ResponseException(fullMessage, causedBy);
            case RETRY_LATER:
                return new DropboxException.RetryLaterException(fullMessage, causedBy);
            case NO_THUMB:
                return new DropboxException.NoThumbException(fullMessage, causedBy);
            case READ_ONLY:
                return new DropboxException.ReadOnlyException(fullMessage, causedBy);
            default:
                return null;
        }
    }
}
