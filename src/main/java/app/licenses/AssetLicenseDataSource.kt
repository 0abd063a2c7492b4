/*
 * Reads the bundled open-source license JSON asset and parses it with Moshi into a list of
 * attributions on the IO dispatcher, off the caller's thread. A null parse result becomes an empty
 * list, and the stream is closed whether parsing finishes or throws.
 */
package app.licenses

import android.content.Context
import android.content.res.AssetManager
import androidx.activity.ComponentActivity
import com.dropbox.android.common.open_source_attribution.Attribution
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import kotlinx.coroutines.withContext
import okio.buffer
import okio.source

/**
 * Loads attributions from the open_source_licenses.json asset file and
 * deserializes them on [DispatcherProvider.dispatcher].
 */
class AssetLicenseDataSource(activity: ComponentActivity) : AttributionSource {
    private val context: Context = activity

    /**
     * This opt-in is needed for the reified adapter<T>() extension, which builds the adapter from
     * the full generic list type.
     */
    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun fetchAttributions(): List<Attribution> {
        return withContext(DispatcherProvider.dispatcher) {
            context.assets.open(OPEN_SOURCE_LICENSES_FILE, AssetManager.ACCESS_STREAMING)
                .use { stream ->
                    Moshi.Builder().build()
                        .adapter<List<Attribution>>()
                        .fromJson(stream.source().buffer())
                }.orEmpty()
        }
    }

    companion object {
        private const val OPEN_SOURCE_LICENSES_FILE = "open_source_licenses.json"
    }
}
