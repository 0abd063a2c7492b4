/*
 * Wraps a command for SerialExecutor: runs it, then calls owner.scheduleNext() in a finally block,
 * so scheduling continues even when the command throws, and the exception still propagates
 * afterwards.
 */
package db;

import kotlin.jvm.internal.Intrinsics;

public final class CommandRunnable implements Runnable {
    public final Runnable command;
    public final SerialExecutor owner;

    public CommandRunnable(Runnable command, SerialExecutor owner) {
        this.command = command;
        this.owner = owner;
    }

    @Override
    public final void run() {
        Runnable command = this.command;
        Intrinsics.checkNotNullParameter(command, "$command");
        SerialExecutor owner = this.owner;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        try {
            command.run();
        } finally {
            owner.scheduleNext();
        }
    }
}
