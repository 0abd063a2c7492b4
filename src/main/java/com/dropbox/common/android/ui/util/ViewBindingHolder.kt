package com.dropbox.common.android.ui.util

import X1.a_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * This interface helps consumers avoid null when accessing the `binding` property, e.g. with
 * [withBinding] (which runs a block with the binding as receiver) or [requireBinding].
 * The binding is set with `bindLifecycle` and cleared when the fragment's view lifecycle is destroyed.
 */
interface ViewBindingHolder<B : a_2> {
  var binding: B?

  fun withBinding(block: B.() -> Unit) {
    // Does nothing while the binding is null, before bindLifecycle or after the view is destroyed.
    binding?.apply {
      block()
    }
  }

  fun requireBinding(): B {
    // Throws IllegalStateException while the binding is null.
    return checkNotNull(binding)
  }

  fun Fragment.bindLifecycle(
    binding: B
  ) {
    this@ViewBindingHolder.binding = binding
    // Tied to the view lifecycle, so each new view needs a new call to bindLifecycle.
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onDestroy(owner: LifecycleOwner) {
        // Removing itself here means the observer runs only once.
        owner.lifecycle.removeObserver(this)
        this@ViewBindingHolder.binding = null
      }
    })
  }
}
