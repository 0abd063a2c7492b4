/*
 * Wraps a failure thrown by the named encoder and keeps its cause.
 */
package app.cache

class EncoderException(
    name: String,
    override val cause: Throwable?
) : SharedStoreException("Encoder $name throw exception", cause)
