package account

import android.content.Intent

/**
 * Ignores the given [Intent] and returns a new [Any].
 */
internal object IntentMapper : kotlin.jvm.functions.Function1<Intent, Any> {
    /**
     * Every call returns a distinct new object, so no two results are ever equal.
     */
    override fun invoke(intent: Intent): Any =
        Any()
}
