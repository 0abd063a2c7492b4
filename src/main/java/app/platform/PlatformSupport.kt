package app.platform

import app.random.DefaultRandom
import app.random.Random2
import compat.SdkAwareFactory

/**
 * The platform pieces that the copied random code asks for; [instance] picks them by SDK level.
 */
open class PlatformSupport {
    /** The source that Random2.Default hands its calls to. */
    open fun defaultRandom(): Random2 = DefaultRandom()

    companion object {
        @JvmField
        val instance: PlatformSupport = SdkAwareFactory()
    }
}
