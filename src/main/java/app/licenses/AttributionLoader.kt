/*
 * Suspending contract for getting attributions, which the view model calls once from its init
 * block.
 */
package app.licenses

import com.dropbox.android.common.open_source_attribution.Attribution

interface AttributionLoader {
    suspend fun load(): List<Attribution>
}
