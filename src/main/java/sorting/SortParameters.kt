package sorting

import io.ktor.http.Parameters
import io.ktor.http.parametersOf

/**
 * The sort order as the "sort" parameter; a blank order leaves the server's default.
 */
fun sortParameters(sort: String): Parameters = if (sort.isBlank()) Parameters.Empty else parametersOf("sort", sort)
