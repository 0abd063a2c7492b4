package mocks

import android.os.Parcelable
import app.flow2.FlowView

/**
 * A mock of the view model used by the view [V] with the arguments [Args].
 */
class MockViewModel<V : FlowView, Args : Parcelable> {

    /** How the mocked view model is initialized. */
    enum class InitializationMode {
        /**
         * Reordering entries changes their ordinal values and compareTo results.
         */
        DefaultInitialization,

        DefaultState,

        ProcessRecreation,

        Custom
    }
}
