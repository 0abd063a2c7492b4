/*
 * Checked, IOException-based exceptions for the ErrorCode values in the CHECKED category, with one
 * subclass per code. The subclasses sit under three intermediate types, InvalidOperationException,
 * NetworkException and ServerException, so callers can catch a whole family at once. Each
 * intermediate type, and DisallowedException, has a second constructor so its own subclasses can
 * pass a more specific code. ErrorCode.exceptionFrom picks the subclass for a code, and rethrow
 * lets the result be thrown through the Thrower interface.
 */
package com.dropbox.base.error;

import com.google.common.base.Preconditions;

import java.io.IOException;

import lombok.SneakyThrows;

public class DropboxException extends IOException implements Thrower {
    public static final long serialVersionUID = 1;

    /**
     * Package-private, so instances come only from the subclasses. The cause is set only when it
     * is non-null, because Throwable.initCause may be called just once; leaving it unset lets
     * NativeException's builder attach a cause afterwards. The code must be CHECKED or Guava's
     * checkState throws IllegalStateException, and every code the subclasses here pass is CHECKED.
     */
    DropboxException(ErrorCode error, String msg, Throwable causedBy) {
        super(msg);
        if (causedBy != null) {
            initCause(causedBy);
        }
        Preconditions.checkState(ErrorCode.Category.CHECKED == error.getCategory(), "Assert failed.");
    }

    @SneakyThrows
    @Override
    public final void rethrow() {
        throw this;
    }

    public static final class AlreadyOpenException extends InvalidOperationException {
        private static final long serialVersionUID = 1;

        public AlreadyOpenException(String msg, Throwable causedBy) {
            super(ErrorCode.ALREADY_OPEN, msg, causedBy);
        }
    }

    /**
     * Auth, Cancelled, DiskSpace, FileIo and Quota extend DropboxException directly, so only a
     * catch of DropboxException or IOException covers them.
     */
    public static final class AuthException extends DropboxException {
        private static final long serialVersionUID = 1;

        public AuthException(String msg, Throwable causedBy) {
            super(ErrorCode.AUTH, msg, causedBy);
        }
    }

    public static final class CancelledException extends DropboxException {
        private static final long serialVersionUID = 1;

        public CancelledException(String msg, Throwable causedBy) {
            super(ErrorCode.CANCELLED, msg, causedBy);
        }
    }

    public static final class ConnectionException extends NetworkException {
        private static final long serialVersionUID = 1;

        public ConnectionException(String msg, Throwable causedBy) {
            super(ErrorCode.CONNECTION, msg, causedBy);
        }
    }

    public static final class DiskSpaceException extends DropboxException {
        private static final long serialVersionUID = 1;

        public DiskSpaceException(String msg, Throwable causedBy) {
            super(ErrorCode.DISKSPACE, msg, causedBy);
        }
    }

    /**
     * Also the base of ReadOnlyException, which passes READ_ONLY through the second constructor,
     * so catching DisallowedException also catches read-only failures.
     */
    public static class DisallowedException extends InvalidOperationException {
        private static final long serialVersionUID = 1;

        public DisallowedException(String msg, Throwable causedBy) {
            super(ErrorCode.DISALLOWED, msg, causedBy);
        }

        public DisallowedException(ErrorCode error, String msg, Throwable causedBy) {
            super(error, msg, causedBy);
        }
    }

    public static final class ExistsException extends InvalidOperationException {
        private static final long serialVersionUID = 1;

        public ExistsException(String msg, Throwable causedBy) {
            super(ErrorCode.EXISTS, msg, causedBy);
        }
    }

    public static final class FileIoException extends DropboxException {
        private static final long serialVersionUID = 1;

        public FileIoException(String msg, Throwable causedBy) {
            super(ErrorCode.FILE_IO, msg, causedBy);
        }
    }

    /**
     * Catch point for the AlreadyOpen, Disallowed (with ReadOnly), Exists, NoThumb, NotFound and
     * Parent failures. The first constructor uses INVALID_OPERATION itself, while the second
     * forwards a subclass's code.
     */
    public static class InvalidOperationException extends DropboxException {
        private static final long serialVersionUID = 1;

        public InvalidOperationException(String msg, Throwable causedBy) {
            super(ErrorCode.INVALID_OPERATION, msg, causedBy);
        }

        public InvalidOperationException(ErrorCode error, String msg, Throwable causedBy) {
            super(error, msg, causedBy);
        }
    }

    /**
     * Parent of ConnectionException, SslException and TimeoutException2; a plain instance carries
     * NETWORK.
     */
    public static class NetworkException extends DropboxException {
        private static final long serialVersionUID = 1;

        public NetworkException(String msg, Throwable causedBy) {
            super(ErrorCode.NETWORK, msg, causedBy);
        }

        public NetworkException(ErrorCode error, String msg, Throwable causedBy) {
            super(error, msg, causedBy);
        }
    }

    public static final class NoThumbException extends InvalidOperationException {
        private static final long serialVersionUID = 1;

        public NoThumbException(String msg, Throwable causedBy) {
            super(ErrorCode.NO_THUMB, msg, causedBy);
        }
    }

    public static final class NotFoundException extends InvalidOperationException {
        private static final long serialVersionUID = 1;

        public NotFoundException(String msg, Throwable causedBy) {
            super(ErrorCode.NOT_FOUND, msg, causedBy);
        }
    }

    public static final class ParentException extends InvalidOperationException {
        private static final long serialVersionUID = 1;

        public ParentException(String msg, Throwable causedBy) {
            super(ErrorCode.PARENT, msg, causedBy);
        }
    }

    public static final class QuotaException extends DropboxException {
        private static final long serialVersionUID = 1;

        public QuotaException(String msg, Throwable causedBy) {
            super(ErrorCode.QUOTA, msg, causedBy);
        }
    }

    public static final class ReadOnlyException extends DisallowedException {
        private static final long serialVersionUID = 1;

        public ReadOnlyException(String msg, Throwable causedBy) {
            super(ErrorCode.READ_ONLY, msg, causedBy);
        }
    }

    public static final class RequestException extends ServerException {
        private static final long serialVersionUID = 1;

        public RequestException(String msg, Throwable causedBy) {
            super(ErrorCode.REQUEST, msg, causedBy);
        }
    }

    public static final class ResponseException extends ServerException {
        private static final long serialVersionUID = 1;

        public ResponseException(String msg, Throwable causedBy) {
            super(ErrorCode.RESPONSE, msg, causedBy);
        }
    }

    public static final class RetryLaterException extends ServerException {
        private static final long serialVersionUID = 1;

        public RetryLaterException(String msg, Throwable causedBy) {
            super(ErrorCode.RETRY_LATER, msg, causedBy);
        }
    }

    /**
     * Parent of RequestException, ResponseException and RetryLaterException; a plain instance
     * carries SERVER.
     */
    public static class ServerException extends DropboxException {
        private static final long serialVersionUID = 1;

        public ServerException(String msg, Throwable causedBy) {
            super(ErrorCode.SERVER, msg, causedBy);
        }

        public ServerException(ErrorCode error, String msg, Throwable causedBy) {
            super(error, msg, causedBy);
        }
    }

    public static final class SslException extends NetworkException {
        private static final long serialVersionUID = 1;

        public SslException(String msg, Throwable causedBy) {
            super(ErrorCode.SSL, msg, causedBy);
        }
    }

    /**
     * Carries TIMEOUT and is a NetworkException, not a java.util.concurrent.TimeoutException.
     */
    public static final class TimeoutException2 extends NetworkException {
        private static final long serialVersionUID = 1;

        public TimeoutException2(String msg, Throwable causedBy) {
            super(ErrorCode.TIMEOUT, msg, causedBy);
        }
    }
}
