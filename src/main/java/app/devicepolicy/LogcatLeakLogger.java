/*
 * Collects static helpers next to a logger that writes leak-detection messages to logcat under the
 * tag "LeakCanary". The helpers pack two ints into a long, read a fragment argument, copy and
 * slice ByteBuffers, and start or resume coroutines in cancellable mode. If a coroutine fails to
 * start or resume, the failure is passed to a completion continuation and then rethrown. The
 * logger holds no state.
 */
package app.devicepolicy;

import android.content.Context;
import android.os.BaseBundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import checks.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import packing.PackedInts;
import kotlin.ResultKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlin.Unit;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class LogcatLeakLogger implements leaks.Logging.Logger {
    public LogcatLeakLogger() {
    }

    public static final long packInts(int i, int i2) {
        int i3 = PackedInts.ZERO;
        // The first int fills the high 32 bits. The mask keeps only the low 32 bits of the second
        // int, so a negative value cannot sign-extend over the first. For example, packInts(1, -1)
        // gives 4294967296 | 4294967295 = 8589934591.
        return (((long) i) << 32) | (((long) i2) & 4294967295L);
    }

    public static final Object getMavericksArg(Fragment fragment) {
        Intrinsics.checkNotNullParameter("<this>", fragment);
        BaseBundle arguments = fragment.getArguments();
        // Returns null when the fragment has no arguments bundle, and also when the key is absent.
        return arguments != null ? arguments.get("mavericks:arg") : null;
    }

    public static final void copyTo(ByteBuffer byteBuffer, ByteBuffer destination, int offset) {
        Intrinsics.checkNotNullParameter("$this$copyTo", byteBuffer);
        // The copy length always comes from the destination, which is filled to its limit. With
        // offset 4 and 10 bytes remaining, source bytes 4 to 13 are copied.
        int remaining = destination.remaining();
        // Copy through the backing arrays when both buffers expose writable ones
        if (byteBuffer.hasArray() && !byteBuffer.isReadOnly() && destination.hasArray() && !destination.isReadOnly()) {
            int position = destination.position();
            // arrayOffset is added on both sides because either buffer may be a view into a larger
            // array. offset is an absolute index, independent of the source's position.
            System.arraycopy(byteBuffer.array(), byteBuffer.arrayOffset() + offset, destination.array(),
                    destination.arrayOffset() + position, remaining);
            ((Buffer) destination).position(position + remaining);
            return;
        }
        // The duplicate shares content but has its own position and limit, so the source buffer's
        // markers stay unchanged.
        ByteBuffer duplicate = byteBuffer.duplicate();
        ((Buffer) duplicate).limit(remaining + offset);
        ((Buffer) duplicate).position(offset);
        destination.put(duplicate);
    }

    public static LogcatLeakLogger create(Context context) {
        return new LogcatLeakLogger(context);
    }

    /**
     * Returns a zero-based view of length bytes starting at absolute index offset, sharing content
     * with the source. For example, offset 2 and length 3 cover source bytes 2 to 4 as view
     * positions 0 to 2. Because the position is set first, offset must not exceed the source's
     * current limit.
     */
    public static final ByteBuffer slice(ByteBuffer byteBuffer, int offset, int length) {
        Intrinsics.checkNotNullParameter("<this>", byteBuffer);
        ByteBuffer duplicate = byteBuffer.duplicate();
        Intrinsics.checkNotNullExpressionValue("", duplicate);
        ((Buffer) duplicate).position(offset);
        ((Buffer) duplicate).limit(offset + length);
        ByteBuffer sliced = duplicate.slice();
        Intrinsics.checkNotNullExpressionValue("", sliced);
        return sliced;
    }

    public static final void resumeCancellable(Continuation continuation, Continuation fatalCompletion) {
        try {
            // The continuation is wrapped by its interceptor so that resuming with Unit goes
            // through the dispatcher in cancellable mode.
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(continuation), Unit.INSTANCE);
            return;
        } catch (Throwable th) {
            // fatalCompletion is told of the failure before the throwable propagates, so the
            // waiting side sees it as well as the caller.
            fatalCompletion.resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }

    /**
     * createCoroutineUnintercepted builds the coroutine without starting it. Resuming the
     * intercepted form with Unit then starts it on its dispatcher.
     */
    public static final void startCoroutineCancellable(Function1 block, Continuation completion) {
        try {
            DispatchedContinuationKt.resumeCancellableWith(
                    IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, completion)),
                    Unit.INSTANCE);
            return;
        } catch (Throwable th) {
            // If creating or dispatching fails, completion receives the failure and the exception
            // is still rethrown to the caller.
            completion.resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }

    /**
     * Works like startCoroutineCancellable but passes receiver to the block.
     */
    public static final void startCoroutineCancellableWithReceiver(Function2 block, Object receiver, Continuation completion,
            Function1 onCancellation) {
        try {
            DispatchedContinuationKt.resumeCancellableWith(
                    IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(block, receiver, completion)),
                    Unit.INSTANCE);
            return;
        } catch (Throwable th) {
            completion.resumeWith(ResultKt.createFailure(th));
            throw th;
        }
    }

    /**
     * The application context is fetched and discarded, so the only effect is that a null context
     * throws NullPointerException.
     */
    public LogcatLeakLogger(Context context) {
        context.getApplicationContext();
    }

    @Override // leaks.Logging.Logger
    public void log(String str) {
        Intrinsics.checkParameterIsNotNull("message", str);
        // A message of 3999 characters is logged as one entry. At 4000 characters or more it is
        // split. A single line that is itself that long is still logged whole.
        if (str.length() < 4000) {
            Log.d("LeakCanary", str);
            return;
        }
        // Long messages are logged line by line
        for (Object line : SequencesKt.toList(StringsKt.lineSequence(str))) {
            Log.d("LeakCanary", (String) line);
        }
    }

    @Override // leaks.Logging.Logger
    public void logThrowable(Throwable th) {
        // Goes through log so that long stack traces are split line by line like any other
        // message.
        log("Could not watch destroyed services\n" + Log.getStackTraceString(th));
    }
}
