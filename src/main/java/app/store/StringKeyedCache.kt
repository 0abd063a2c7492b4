package app.store

import androidx.activity.result.contract.ActivityResultContract

/**
 * Binds the two type arguments of ActivityResultContract to String and Unit.
 */
internal abstract class StringKeyedCache : ActivityResultContract<String, Unit>()
