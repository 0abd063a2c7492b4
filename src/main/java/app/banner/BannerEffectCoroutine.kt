/*
 * Suspending function that takes a coroutine scope; its body is empty, so it returns at once.
 */
package app.banner

import kotlinx.coroutines.CoroutineScope

internal suspend fun BannerEffectCoroutine(scope: CoroutineScope) {
}
