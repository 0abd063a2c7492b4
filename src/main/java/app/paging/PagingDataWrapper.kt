/*
 * Holds a flow of Y_2 values with a T0_2 receiver. Empty pairs a single-element flow with a
 * receiver whose a does nothing.
 */
package app.paging

import F1.T0_2
import F1.U0_2
import F1.Y_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class PagingDataWrapper<T : Any>(
    val flow: Flow<Y_2<T>>,
    val receiver: T0_2
) {
    companion object {
        val Empty = PagingDataWrapper<Any>(
            flowOf(Y_2.b_2.a()),
            object : T0_2 {
                override fun a(value: U0_2) {}
            }
        )
    }
}
