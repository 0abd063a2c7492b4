/*
 * Lets native code raise Java exceptions through JNI. Native code builds a
 * NativeCauseExceptionBuilder from a code, a message and a source position, and may add more
 * frames. The builder then turns into an ErrorCode-made exception whose stack trace is those
 * frames. throwFrom wraps that exception as the cause of a new one for its own code and throws it,
 * while reportCrash reports a crash to the system through Android classes found by reflection.
 */
package com.dropbox.base.error;

import strings.Concat;

import android.app.ApplicationErrorReport;
import android.os.IBinder;

import com.google.common.base.Preconditions;

import app.logging.Logger2;

import com.dropbox.base.oxygen.annotations.JniAccess;

import java.util.ArrayList;

@JniAccess
public final class NativeException {
    @JniAccess
    private static class NativeCauseExceptionBuilder {
        private final Throwable cause;
        private final int errorCode;
        private final String message;
        private final ArrayList<StackTraceElement> stackTrace = new ArrayList<>();

        @JniAccess
        public NativeCauseExceptionBuilder(int code, String message, String fileName, int lineNumber, String functionName, Throwable causedBy) {
            this.errorCode = code;
            this.message = message;
            this.cause = causedBy;
            Preconditions.checkState(fileName != null, "Assert failed.");
            Preconditions.checkState(lineNumber >= 0, "Assert failed.");
            Preconditions.checkState(functionName != null, "Assert failed.");
            this.stackTrace.add(new StackTraceElement("<nativeThrow>", Concat.join("{", functionName, "}"), fileName, lineNumber));
        }

        @JniAccess
        public void addNativeTrace(String fileName) {
            Preconditions.checkState(fileName != null, "Assert failed.");
            this.stackTrace.add(new StackTraceElement("<nativeFrame>", "", fileName, -1));
        }

        /**
         * The code goes through fromNativeCode, so unknown values become INTERNAL. No cause is
         * passed to exceptionFrom, so the stored cause can then be set once through initCause. The
         * Java stack trace is replaced by the collected native frames.
         */
        public final Throwable buildThrowable() {
            Throwable exc = (Throwable) ErrorCode.exceptionFrom(ErrorCode.fromNativeCode(this.errorCode), null, this.message, null, null);
            Throwable cause = this.cause;
            if (cause != null) {
                exc.initCause(cause);
            }
            ArrayList<StackTraceElement> stackTrace = this.stackTrace;
            exc.setStackTrace(stackTrace.toArray(new StackTraceElement[stackTrace.size()]));
            return exc;
        }
    }

    private NativeException() {
    }

    @JniAccess
    static void reportCrash() {
        // Any failure here, including a class or method that cannot be found, is caught and logged
        // rather than passed back to the native caller.
        try {
            ApplicationErrorReport.CrashInfo info = new ApplicationErrorReport.CrashInfo(new CategorizedException.InternalException("Terminating due to exception in native code"));
            Class<?> runtimeInit = Class.forName("com.android.internal.os.RuntimeInit");
            Object application = runtimeInit.getMethod("getApplicationObject", new Class[0]).invoke(runtimeInit, new Object[0]);
            Class<?> activityManagerNative = Class.forName("android.app.ActivityManagerNative");
            Object activityManagerService = activityManagerNative.getMethod("getDefault", new Class[0]).invoke(activityManagerNative, new Object[0]);
            activityManagerService.getClass().getMethod("handleApplicationCrash", new Class[]{IBinder.class, info.getClass()}).invoke(activityManagerService, application, info);
        } catch (Throwable t) {
            int level = Logger2.DEFAULT_LEVEL;
            Logger2.Dispatcher.logError("com.dropbox.base.error.NativeException", "Exception trying to report crash", t);
        }
    }

    @JniAccess
    private static void throwFrom(String msg, int code, String messageBody, String fileName, NativeCauseExceptionBuilder exceptionBuilder) {
        // The builder is optional; when present, its exception becomes the cause of the one
        // thrown.
        Throwable cause = exceptionBuilder == null ? null : exceptionBuilder.buildThrowable();
        ErrorCode fromNativeCode = ErrorCode.fromNativeCode(code);
        ErrorCode.exceptionFrom(fromNativeCode, msg, messageBody, fileName, cause).rethrow();
    }
}
