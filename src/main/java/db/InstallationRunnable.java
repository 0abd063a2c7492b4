/*
 * Runs one of two actions picked by type: 0 expects a QueryLoggingStatement target, and any other
 * value passes the target to com.google.firebase.installations.c_2.c. The type must agree with the
 * target's class, or the cast throws ClassCastException.
 */
package db;

public final class InstallationRunnable implements Runnable {
    public final int type;
    public final Object target;

    public InstallationRunnable(final int type, final Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final QueryLoggingStatement owner = (QueryLoggingStatement) this.target;
                xe.l_2.f("this$0", owner);
                throw null;
            }
            default:
                com.google.firebase.installations.c_2.c((com.google.firebase.installations.c_2) this.target);
                break;
        }
    }
}
