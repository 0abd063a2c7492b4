package motion

/**
 * Hands out builders of spring animations.
 */
class SpringAnimator private constructor() {

    fun newBuilder(): SpringBuilder = SpringBuilder()

    companion object {
        private val INSTANCE = SpringAnimator()

        @JvmStatic
        fun instance(): SpringAnimator = INSTANCE
    }
}
