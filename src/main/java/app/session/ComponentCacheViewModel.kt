package app.session

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * Hosts the component cache map.
 */
class ComponentCacheViewModel : ViewModel() {
    /**
     * Keyed by component class; it lives as long as this ViewModel, which outlasts configuration
     * changes.
     */
    val componentCache: ConcurrentHashMap<Class<*>, Any> = ConcurrentHashMap()
    class ComponentCacheFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a ComponentCacheViewModel whatever modelClass is asked for.
            return ComponentCacheViewModel() as T
        }
    }

    companion object {
        val factory: ComponentCacheFactory = ComponentCacheFactory()
    }
}
