/*
 * Holds the current input source in Compose mutable state. It exposes the int code through source
 * and replaces the wrapper through setSource.
 */
package inputsource

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class InputSourceHolder(
    private val listener: ((InputSource) -> Boolean)?,
    initialSource: Int
) : InputSourceProvider {

    private val state: MutableState<InputSource> = mutableStateOf(InputSource.of(initialSource))

    override val source: Int
        get() = state.value.value

    fun setSource(source: Int) {
        state.value = InputSource.of(source);
    }
}
