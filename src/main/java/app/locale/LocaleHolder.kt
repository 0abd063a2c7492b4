/*
 * Keeps one RuntimeUtilsKt, built when the object is first used and returned by every get().
 */
package app.locale

import app.text.RuntimeUtilsKt

object LocaleHolder {
    private val instance = RuntimeUtilsKt()
    fun get(): RuntimeUtilsKt {
        return instance
    }
}
