/*
 * Internal suspending contract whose single call returns the list of attribution records.
 */
package app.licenses

import com.dropbox.android.common.open_source_attribution.Attribution

internal interface AttributionSource {
    suspend fun fetchAttributions(): List<Attribution>
}
