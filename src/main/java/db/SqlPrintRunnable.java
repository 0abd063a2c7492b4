/*
 * Runs one of two actions by type using up to three stored objects: 0 reads them as a
 * QueryLoggingDatabase, an SQL string and an argument list, and any other type calls
 * MavericksPrintStateBroadcastReceiver.a with the receiver, its a_2 value and a Context. Each
 * branch casts the fields, so they must match the type.
 */
package db;

import android.content.Context;
import com.airbnb.mvrx.mocking.printer.MavericksPrintStateBroadcastReceiver;

import java.util.List;

public final class SqlPrintRunnable implements Runnable {
    public final int type;
    public final Object target;
    public final Object first;
    public final Object second;

    public SqlPrintRunnable(int type, Object target, Object first, Object second) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (this.type != 0) {
            MavericksPrintStateBroadcastReceiver.a(
                    (MavericksPrintStateBroadcastReceiver) this.target,
                    (MavericksPrintStateBroadcastReceiver.a_2) this.first,
                    (Context) this.second);
            return;
        }
        QueryLoggingDatabase owner = (QueryLoggingDatabase) this.target;
        String sql = (String) this.first;
        List inputArguments = (List) this.second;
        xe.l_2.f("this$0", owner);
        xe.l_2.f("$sql", sql);
        xe.l_2.f("$inputArguments", inputArguments);
        throw null;
    }
}
