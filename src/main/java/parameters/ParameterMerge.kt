package parameters

import io.ktor.http.Parameters
import io.ktor.http.plus

/**
 * Both sets of parameters in one; a name in both keeps every value.
 */
fun merge(first: Parameters, second: Parameters): Parameters = first + second
