/*
 * Keeps a concurrent class-to-component map inside a ViewModel so that it outlives configuration
 * changes of its owner. The companion exposes one shared factory under several names.
 */
package app.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * Hosts the component cache map.
 */
class ComponentCacheViewModel : ViewModel() {
    @JvmField
    val componentCache: ConcurrentHashMap<Class<*>, Any> = ConcurrentHashMap()

    /**
     * Returns the same map instance as componentCache, not a copy.
     */
    val components: ConcurrentHashMap<Class<*>, Any> get() = componentCache

    fun getComponentCache(): ConcurrentHashMap<Class<*>, Any> = componentCache
    class ComponentCacheFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and builds a new ComponentCacheViewModel on each call, cast to T.
            return ComponentCacheViewModel() as T
        }
    }

    companion object {
        @JvmField
        val factory: ComponentCacheFactory = ComponentCacheFactory()

        // The names callers ask for the factory under.
        fun factory(): ComponentCacheFactory = factory
        fun getFactory(): ComponentCacheFactory = factory
        fun newFactory(): ComponentCacheFactory = factory
        fun provideCacheViewModelFactory(): ComponentCacheFactory = factory
    }
}
