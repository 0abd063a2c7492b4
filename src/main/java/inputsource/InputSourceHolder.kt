package inputsource

import Y.W0_2
import Y.t0_2
import we.l_2

class InputSourceHolder(
    private val listener: l_2<InputSource, Boolean>?,
    initialSource: Int
) : InputSourceProvider {

    private val state: t0_2<InputSource> = W0_2.d(InputSource.of(initialSource))

    /**
     * Reads back the raw Int, so after setSource(2) this returns 2.
     */
    override val source: Int
        get() = state.value.value

    fun setSource(source: Int) {
        state.value = InputSource.of(source);
    }
}
