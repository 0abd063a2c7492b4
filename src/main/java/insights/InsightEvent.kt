package insights

/**
 * An event of a performance scenario, reported when the scenario completes.
 */
open class InsightEvent
