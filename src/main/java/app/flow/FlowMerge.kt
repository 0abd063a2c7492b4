package app.flow

import kotlinx.coroutines.flow.f_2
import kotlinx.coroutines.flow.h_2
import kotlinx.coroutines.flow.u_2
import kotlinx.coroutines.i_2

/**
 * Values from first arrive wrapped in Left and values from second in Right, so the collector can
 * tell their source.
 */
fun merge(first: u_2<*>, second: u_2<*>): f_2<Either<*, *>> {
    return h_2.c(h_2.e<Either<*, *>> {
        i_2.c(this, null, null, {
            first.b {
                // Left always marks an item from first.
                k(Either.Left<Any?, Any?>(it))
            }
        }, 3)
        i_2.c(this, null, null, {
            second.b {
                // Right always marks an item from second.
                k(Either.Right<Any?, Any?>(it))
            }
        }, 3)
    }, 0)
}
