package templates

import conditions.ConditionHost
import kotlin.jvm.internal.FunctionAdapter

// Wraps the always-false function as a condition; equality follows the wrapped function
class FunctionKey(private val function: AlwaysFalseFunction
) : ConditionHost.Condition, FunctionAdapter {

    override fun getFunctionDelegate(): Function0<Any?> {
        return function
    }

    /**
     * Any Condition that is also a FunctionAdapter over the same function compares equal.
     */
    override fun equals(other : Any?) : Boolean {
        return other is ConditionHost.Condition && other is FunctionAdapter &&
                function == other.functionDelegate
    }

    /**
     * Hashes the wrapped function, so it agrees with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
