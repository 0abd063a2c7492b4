package conditions

/**
 * Written from its callers: the host of conditions, and the condition type that a wrapped
 * function stands in for. The callers name no members of either.
 */
interface ConditionHost {
    interface Condition
}
