package search

import hellosign.model.SearchQuery
import io.ktor.http.Parameters
import io.ktor.http.parametersOf

/**
 * The search query as the "query" parameter, e.g. "complete:true AND declined:false".
 */
fun queryParameters(query: SearchQuery): Parameters = parametersOf("query", query.toQueryString())
