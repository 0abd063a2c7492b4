/*
 * Holds either a phase name or a growing list of ViewModel initializers, depending on which
 * constructor was used. The list form collects entries through addInitializer, and build passes
 * them to a new InitializerViewModelFactory.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

class InitializerBuilder {
    // 2 when this instance holds a phase name, 0 when it collects initializers
    @JvmField
    val kind: Int

    private val value: Any

    constructor(phase: String) {
        kind = 2
        value = phase
    }

    /**
     * Needs the no-argument form, because on a phase instance the cast throws ClassCastException.
     * build needs that form too, and phaseName needs the phase form.
     */
    fun <T : ViewModel> addInitializer(clazz: KClass<T>, initializer: (CreationExtras) -> T) {
        @Suppress("UNCHECKED_CAST")
        (value as MutableList<ViewModelInitializer<*>>).add(ViewModelInitializer<T>(clazz.java, initializer))
    }

    fun build(): InitializerViewModelFactory {
        @Suppress("UNCHECKED_CAST")
        return InitializerViewModelFactory(
            *(value as MutableList<ViewModelInitializer<*>>).toTypedArray()
        )
    }

    fun phaseName(): String {
        return value as String
    }

    override fun toString(): String {
        return when (kind) {
            2 -> "Phase('${value as String}')"
            else -> super.toString()
        }
    }

    constructor() {
        kind = 0
        value = mutableListOf<ViewModelInitializer<*>>()
    }
}
