package scopes

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** The owner's coroutine scope, cancelled when its lifecycle is destroyed. */
fun LifecycleOwner.getLifecycleScope(): LifecycleCoroutineScope = lifecycleScope
