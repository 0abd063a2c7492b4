package app.di2

import app.cache.Encoder
import app.cache.ViewState
import codec.ValueCodec

/**
 * Adapts a [ValueCodec] to an [Encoder], failing on values that cannot be parsed.
 */
class ValueConverter(
    private val delegate: ValueCodec<ViewState>
) : Encoder<ViewState> {

    /**
     * Encoding passes straight through; only decoding can fail.
     */
    override fun encode(value: ViewState) = delegate.serialize(value)

    /**
     * Throws IllegalArgumentException whenever the codec returns null, so callers never receive a
     * null ViewState.
     */
    override fun decode(value: String) =
        delegate.deserialize(value) ?: throw IllegalArgumentException("Unable to parse value")
}
