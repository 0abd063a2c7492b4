package app.variants

import java.util.concurrent.Future

/**
 * Interface for service that fetches experiment variants.
 */
interface FetchService {
    /**
     * Fetches experiment variants for the given [user].
     */
    fun enqueue(user: ExperimentUser?): Future<FetchService>

    /**
     * The fetched values.
     */
    val params: LinkedHashMap<*, *>
}
