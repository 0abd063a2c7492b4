package inputsource

/**
 * Gives the current input source as its raw value (1 touch, 2 keyboard; see [InputSource]).
 */
interface InputSourceProvider {
    val source: Int
}
