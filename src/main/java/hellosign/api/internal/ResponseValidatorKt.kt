/*
 * Installs a Ktor call-validator hook that rewrites failed calls into the app's own exceptions
 * before callers see them. HTTP error responses are decoded into ApiException where the body
 * matches a known error shape, and serialization or content-conversion failures are wrapped in
 * RootCauseException.
 */
package hellosign.api.internal

import app.hellosign.errors.ApiException
import app.hellosign.errors.ExceptionResponse
import app.hellosign.errors.TokenErrorResponse
import app.hellosign.errors.RootCauseException
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpCallValidatorConfig
import io.ktor.serialization.ContentConvertException
import kotlinx.serialization.SerializationException
import io.ktor.client.plugins.ResponseException
import java.io.Serializable

internal fun HttpCallValidatorConfig.helloSignResponseValidator() =
    handleResponseExceptionWithRequest { cause, _ ->
        val raw = if (cause is ResponseException) {
            // The cast is needed because the helper's declared return type is Serializable,
            // covering both ApiException and the untouched ResponseException.
            parseErrorResponse(cause) as Throwable
        } else {
            when (cause) {
                is SerializationException -> RootCauseException(cause)
                is ContentConvertException -> RootCauseException(cause)
                else -> cause
            }
        }

        // Throwing here replaces the original exception, so try/catch blocks around requests
        // receive the mapped type.
        throw raw
    }

// Returns the original exception when the body matches neither error format.
private suspend fun parseErrorResponse(cause: ResponseException): Serializable {
    // Any decoding failure is turned into null so the next error format can be tried.
    val response = try {
        cause.response.body<ExceptionResponse>()
    } catch (e: Exception) {
        null
    }

    if (response != null) {
        val raw = cause.response
        val name = response.error.name
        val message = response.error.message
        return ApiException(raw, name, message, cause)
    }

    // Reached only when the general error shape failed; the token-error format supplies name and
    // description instead.
    val token = try {
        cause.response.body<TokenErrorResponse>()
    } catch (e: Exception) {
        null
    }

    if (token != null) {
        val raw = cause.response
        val name = token.name
        val message = token.description
        return ApiException(raw, name, message, cause)
    }

    return cause
}
