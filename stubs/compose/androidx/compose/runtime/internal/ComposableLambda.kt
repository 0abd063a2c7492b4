// Stand-in for Jetpack Compose runtime's lowered lambdas (androidx.compose.runtime.internal): a
// ComposableLambda wraps a lowered block (composer and changed flags last) and can also be called
// as plain content, with the current composer.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

@Suppress("UNCHECKED_CAST")
class ComposableLambda internal constructor(val key: Int, var block: Any) :
    Function0<Unit>,
    Function1<Any?, Unit>,
    Function2<Composer, Int, Unit>,
    Function3<Any?, Composer, Int, Unit>,
    Function4<Any?, Any?, Composer, Int, Unit> {

    fun update(block: Any) {
        this.block = block
    }

    override fun invoke() {
        when (val b = block) {
            is Function2<*, *, *> -> (b as (Composer, Int) -> Any?)(currentComposer, 0)
            is Function0<*> -> b()
            else -> error("not a content lambda: $b")
        }
    }

    override fun invoke(p1: Any?) {
        when (val b = block) {
            is Function3<*, *, *, *> -> (b as (Any?, Composer, Int) -> Any?)(p1, currentComposer, 0)
            is Function1<*, *> -> (b as (Any?) -> Any?)(p1)
            else -> invoke()
        }
    }

    override fun invoke(p1: Composer, p2: Int) {
        (block as (Composer, Int) -> Any?)(p1, p2)
    }

    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        (block as (Any?, Composer, Int) -> Any?)(p1, p2, p3)
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Composer, p4: Int) {
        (block as (Any?, Any?, Composer, Int) -> Any?)(p1, p2, p3, p4)
    }
}

fun composableLambda(composer: Composer, key: Int, tracked: Boolean, block: Any): ComposableLambda =
    ComposableLambda(key, block)

fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda = ComposableLambda(key, block)

/**
 * Compose remembers this lambda in the composition and updates its block on later calls; this stub
 * ignores composer, changed and tracked and builds a new instance on every call.
 */
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
    ComposableLambda(key, block)
