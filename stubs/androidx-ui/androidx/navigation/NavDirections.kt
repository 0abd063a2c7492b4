/*
 * Stand-in for AndroidX Navigation's NavDirections, ActionOnlyNavDirections, NavArgs and
 * NavArgsLazy: an action id with its arguments, and arguments read back through the generated
 * class's fromBundle.
 */
package androidx.navigation

import android.os.Bundle
import kotlin.reflect.KClass

interface NavDirections {
    val actionId: Int
    val arguments: Bundle
}

data class ActionOnlyNavDirections(override val actionId: Int) : NavDirections {
    override val arguments: Bundle
        get() = Bundle()
}

interface NavArgs

class NavArgsLazy<Args : NavArgs>(
    private val navArgsClass: KClass<Args>,
    private val argumentProducer: () -> Bundle,
) : Lazy<Args> {
    private var cached: Args? = null

    override val value: Args
        get() {
            cached?.let { return it }
            val method = navArgsClass.java.getMethod("fromBundle", Bundle::class.java)
            @Suppress("UNCHECKED_CAST")
            val args = method.invoke(null, argumentProducer()) as Args
            cached = args
            return args
        }

    override fun isInitialized(): Boolean = cached != null
}
