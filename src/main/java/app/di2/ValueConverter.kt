package app.di2

import app.cache.Encoder
import app.cache.ViewState
import com.squareup.moshi.JsonAdapter

/**
 * Adapts a [ValueCodec] to an [Encoder], failing on values that cannot be parsed.
 */
class ValueConverter(
    private val delegate: JsonAdapter<ViewState>
) : Encoder<ViewState> {

    /**
     * Encoding passes straight through; only decoding can fail.
     */
    override fun encode(value: ViewState) = delegate.toJson(value)

    /**
     * Throws IllegalArgumentException whenever the codec returns null, so callers never receive a
     * null ViewState.
     */
    override fun decode(value: String) =
        delegate.fromJson(value) ?: throw IllegalArgumentException("Unable to parse value")
}
