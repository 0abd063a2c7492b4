/*
 * Returns the first Kotlin function named provideMocks among MockView's members, and throws
 * IllegalStateException if there is none. MockViewBase uses it as its lazy initializer.
 */
package mocks

import kotlin.reflect.KFunction

/** Looks up the provideMocks function of [MockView]. */
internal object ProvideMocksFinder : () -> KFunction<*> {
    override fun invoke(): KFunction<*> {
        val viewClass = MockView::class
        val reflectedReceiver =
            viewClass.members.filterIsInstance<KFunction<*>>().firstOrNull { it.name=="provideMocks"}
                ?:error("No function found with name provideMocks in class ${viewClass.simpleName}")
            return reflectedReceiver
    }
}
