package mocks

import app.flow2.BlockExecutionMode

/**
 * Settings that affect how a mocked view behaves.
 * @see BlockExecutionMode
 */
data class MockBehavior(
    val initialStateMocking : InitialStateMocking = InitialStateMocking.None,
    val blockExecutions : BlockExecutionMode = BlockExecutionMode.No,
    val stateStoreBehavior : StateStoreBehavior = StateStoreBehavior.Normal,
    val subscribeViewToStateUpdates: Boolean = true
) {
    /** How the initial state of each view model of the view is mocked. */
    enum class InitialStateMocking {
        /**
         * Default for initialStateMocking when MockBehavior is built without arguments.
         */
        None,

        ForceMockExistingViewModel,

        Partial,

        Full
    }

    /** How the state store of the view model behaves. */
    enum class StateStoreBehavior {

        /**
         * Default for stateStoreBehavior when MockBehavior is built without arguments.
         */
        Normal,

        Scriptable,

        Synchronous
    }
}
