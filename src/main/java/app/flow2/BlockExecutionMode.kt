package app.flow2

/**
 * Whether a mocked view model's executions are blocked; by default (No) they run.
 */
enum class BlockExecutionMode {
    No
}
