package mocks

import android.os.Parcelable
import java.util.concurrent.atomic.AtomicInteger
import kotlin.reflect.KFunction

/** A base class for mocks. Creating one is only allowed from the builder or while mock creation is active. */
open class MockViewBase<V : MockView, Args : Parcelable>(builderInitialized: Boolean) {

    init {
        // Construction needs the builder flag or a positive initialCount; otherwise require throws
        // IllegalArgumentException with this message.
        require(builderInitialized||initialCount.get()>0) {
            "Mock creation is not allowed! provideMocks() CANNOT be called directly. Instead, call MavericksViewMocks#getFrom()"
        }
    }

    /** A marker object with a unique identity. */
    object MockSentinel

    /**
     * Shared by all subclasses; the lazy lookup is synchronized and runs at most once.
     */
    companion object {
        /** While this is positive, mocks may also be created without the builder flag. */
        private val initialCount = AtomicInteger(0)

        /** The provideMocks function of [MockView], looked up reflectively on first use. */
        private val provideMocksFunction : Lazy<KFunction<*>> = kotlin.lazy(ProvideMocksFinder)
    }
}
