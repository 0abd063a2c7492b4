// Stand-in for AndroidX Activity: ComponentActivity, an android.app.Activity that is a lifecycle
// owner (its registry follows the activity callbacks), owns a ViewModelStore cleared when it is
// finished, has a back-press dispatcher and the activity-result API.
package androidx.activity

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras

open class ComponentActivity : Activity(), LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory,
    OnBackPressedDispatcherOwner, ActivityResultCaller {

    private val lifecycleRegistry = LifecycleRegistry(this)
    private var store: ViewModelStore? = null

    override val lifecycle: Lifecycle get() = lifecycleRegistry

    override val viewModelStore: ViewModelStore
        get() {
            checkNotNull(application) { "Your activity is not yet attached to the Application instance. You can't request ViewModel before onCreate call." }
            // Unlike AndroidX, where the store survives configuration changes through the
            // non-configuration instance, this stub starts a recreated activity with a fresh,
            // empty store.
            return store ?: ViewModelStore().also { store = it }
        }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        object : AbstractSavedStateViewModelFactory(this, intent?.extras) {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T =
                try {
                    // Only a constructor taking SavedStateHandle or a no-argument one is tried
                    // here. AndroidX's default factory also builds AndroidViewModel classes that
                    // take an Application; such classes fail in this stub.
                    modelClass.getConstructor(SavedStateHandle::class.java).newInstance(handle)
                } catch (e: NoSuchMethodException) {
                    ViewModelProvider.NewInstanceFactory.instance.create(modelClass)
                }
        }
    }

    /**
     * Only the intent's default args are set. AndroidX also puts the Application, the saved-state
     * registry owner and the ViewModelStore owner into the default extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().also { extras -> intent?.extras?.let { extras[SavedStateHandle.DEFAULT_ARGS_KEY] = it } }

    override val onBackPressedDispatcher: OnBackPressedDispatcher by lazy {
        OnBackPressedDispatcher { super.onBackPressed() }
    }

    val activityResultRegistry: ActivityResultRegistry by lazy { ActivityResultRegistry(this) }

    init {
        lifecycleRegistry.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && !isChangingConfigurations) store?.clear()
        })
    }

    /** Moves the lifecycle after each activity callback has run, as the library's reporter does. */
    private val lifecycleReporter = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPostStarted(activity: Activity) = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPostResumed(activity: Activity) = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        override fun onActivityPrePaused(activity: Activity) = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityPreStopped(activity: Activity) = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityPreDestroyed(activity: Activity) = lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        override fun onActivityDestroyed(activity: Activity) {}
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        registerActivityLifecycleCallbacks(lifecycleReporter)
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        if (lifecycleRegistry.currentState.isAtLeast(Lifecycle.State.CREATED)) lifecycleRegistry.currentState = Lifecycle.State.CREATED
        super.onSaveInstanceState(outState)
    }

    /** Marks the window's views as owned by this activity (lifecycle, view models), as the library does. */
    private fun initViewTreeOwners() {
        // Only the lifecycle and ViewModelStore owners are tagged. AndroidX also tags the decor
        // view with the saved-state registry owner and the back-press dispatcher owner.
        val decor = window.decorView
        decor.setTag(androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner, this)
        decor.setTag(androidx.lifecycle.runtime.R.id.view_tree_view_model_store_owner, this)
    }

    override fun setContentView(layoutResID: Int) {
        initViewTreeOwners()
        super.setContentView(layoutResID)
    }

    override fun setContentView(view: android.view.View?) {
        initViewTreeOwners()
        super.setContentView(view)
    }

    override fun setContentView(view: android.view.View?, params: android.view.ViewGroup.LayoutParams?) {
        initViewTreeOwners()
        super.setContentView(view, params)
    }

    override fun addContentView(view: android.view.View?, params: android.view.ViewGroup.LayoutParams?) {
        initViewTreeOwners()
        super.addContentView(view, params)
    }

    @Deprecated("Use the OnBackPressedDispatcher")
    override fun onBackPressed() {
        onBackPressedDispatcher.onBackPressed()
    }

    override fun <I, O> registerForActivityResult(contract: ActivityResultContract<I, O>, callback: ActivityResultCallback<O>): ActivityResultLauncher<I> =
        activityResultRegistry.register(contract, callback)

    @Deprecated("Use registerForActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (!activityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }
}
