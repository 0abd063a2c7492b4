package app.system;

import text.LogTags;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.logging.Logger2;

import app.resource.CloseableResource;

/**
 * A subclass instance collected without close being called logs a leak warning from finalize.
 */
public abstract class LeakTrackedResource implements CloseableResource {
    // Tag of this class.
    private static final String TAG = LogTags.forClass(LeakTrackedResource.class);

    // Flag to indicate whether <close> has already been called.
    private final AtomicBoolean closed = new AtomicBoolean(false);

    // Call stack reported in the leak message, if one is present.
    private final AtomicReference<CreationTrace> creationTrace = new AtomicReference<CreationTrace>();

    /** Constructor. */
    protected LeakTrackedResource() {

    }

    @Override
    public void close() {


        // Repeated calls return here and do nothing.
        if (isClosed()) {
            return;
        }
        // Set the closed flag.
        if (closed != null) {
            closed.set(true);
        }

        // Clear the creation trace.
        if (creationTrace != null) {
            // Clearing the trace on close lets the stored stack trace be collected, and it is no
            // longer needed for a leak report.
            creationTrace.set(null);
        }
    }

    /**
     * finalize is final, so subclasses cannot skip the leak check or the call to super.finalize.
     */
    @Override
    @SuppressWarnings("deprecation")
    protected final void finalize() throws Throwable {
        // Determine whether the instance leaks.
        if ((closed != null) && !closed.get()) {
            StringBuilder builder = new StringBuilder();
            builder.append(getClass().getName());
            builder.append(": Resource leak detected.");

            // Include the stored stack trace, if any.
            CreationTrace trace = (creationTrace != null) ? creationTrace.get() : null;
            if (trace != null) {
                StackTraceElement[] stackTrace = trace.getStackTrace();
                if (stackTrace != null) {
                    // Skip the leading elements that belong to this class.
                    final String thisClassName = LeakTrackedResource.class.getName();
                    // Leading frames from LeakTrackedResource itself are skipped, so the report
                    // starts at the creating caller. A frame with a null class name ends the skip.
                    int creationTraceStart = 0;
                    for (; creationTraceStart < stackTrace.length; ++creationTraceStart) {
                        String className = stackTrace[creationTraceStart].getClassName();
                        if (className == null || !className.equals(thisClassName)) {
                            // First element that doesn't belong to this class.
                            break;
                        }
                    }

                    // If every frame belonged to this class, only the header line is logged.
                    if (creationTraceStart < stackTrace.length) {
                        builder.append("\n");

                        // Insert a tab before each trace element.
                        for (int i = creationTraceStart; i < stackTrace.length; i++) {
                            // Frames are formatted like a Java stack trace, one per line.
                            builder.append("\tat ");
                            builder.append(stackTrace[i].toString());
                            builder.append("\n");
                        }
                    }
                }
            }

            Logger2.Dispatcher.logWarn(TAG, builder.toString(), /*throwable=*/null);
        }

        // Finalize the superclass.
        super.finalize();
    }

    /**
     * Throws an exception if the resource is closed.
     *
     * @throws ClosedException - if the resource is closed.
     */
    public final void checkNotClosed() {
        if (isClosed()) {
            // ClosedException is an inner class, so each instance keeps a reference to the
            // resource that threw it.
            throw new ClosedException();
        }
    }

    /** Returns whether the resource is closed. */
    public final boolean isClosed() {
        // A null flag is also treated as closed.
        return (closed == null) || closed.get();
    }

    /**
     * Thrown when an operation is attempted on a closed resource.
     */
    public final class ClosedException extends IllegalStateException {
        /**
         * Initializes the exception using the default message.
         */
        public ClosedException() {
        }
    }

    // Stack trace reported along with a leak.
    private final class CreationTrace extends Throwable {
    }

}
