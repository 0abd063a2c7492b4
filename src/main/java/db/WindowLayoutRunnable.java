/*
 * Runs one of two actions selected by type: 0 takes a QueryLoggingDatabase and an SQL string, and
 * any other value forwards target and argument to androidx.window.layout.u_2.b_2.a. The fields are
 * cast per branch, so a mismatched pairing throws ClassCastException.
 */
package db;

import androidx.window.layout.A_2;

public final class WindowLayoutRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object argument;

    public WindowLayoutRunnable(final int type, final Object target, final Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final QueryLoggingDatabase owner = (QueryLoggingDatabase) this.target;
                final String s = (String) this.argument;
                xe.l_2.f("this$0", owner);
                xe.l_2.f("$sql", s);
                throw null;
            }
            default:
                androidx.window.layout.u_2.b_2.a((androidx.window.layout.u_2.b_2) this.target, (A_2) this.argument);
        }
    }
}
