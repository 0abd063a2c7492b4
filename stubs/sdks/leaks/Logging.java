// Stand-in for the log hook of the memory leak detector (LeakCanary; its served log module's logger has
// other members than the log/logThrowable this app calls): the app may hand it a Logger for the detector's messages. Only the members this app calls.
package leaks;

public final class Logging {
    private Logging() {
    }

    /** Receives the detector's log messages. */
    public interface Logger {
        void log(String message);

        void logThrowable(Throwable throwable);
    }
}
