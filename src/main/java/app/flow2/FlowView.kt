package app.flow2

/**
 * A screen that shows a view model's state.
 */
interface FlowView
