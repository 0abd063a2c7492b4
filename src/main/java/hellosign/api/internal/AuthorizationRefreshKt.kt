/*
 * Exchanges a refresh token for new credentials by posting a URL-encoded form, turning the decoded
 * reply or any caught exception into a Result instead of throwing.
 */
package hellosign.api.internal

import app.hellosign.errors.ApiException
import auth.oauth.GrantType
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.submitForm
import io.ktor.http.Url
import io.ktor.http.parametersOf
import io.ktor.http.plus
import oauth.response.RefreshTokenResponse
import result.Result

internal suspend fun refreshInternal(
    client: HttpClient,
    url: Url,
    refreshToken: String,
    block: HttpRequestBuilder.() -> Unit,
): Result<RefreshTokenResponse> {
    return try {
        // The form carries the refresh token plus whatever pair GrantType.REFRESH_TOKEN
        // contributes, and the caller's block can still add headers or other request settings.
        val form = parametersOf("refresh_token", refreshToken) +
            GrantType.REFRESH_TOKEN.toFormParameter()
    
        val response = client.submitForm(
            url = url.toString(),
            formParameters = form,
            block = block,
        )
        // Decoding happens inside the try, so a body that fails to parse ends up as a Failure
        // rather than escaping.
        Result.Success(response, response.body<RefreshTokenResponse>())
    } catch (e: ApiException) {
        Result.FailureWithResponse(e.client, e)
    } catch (e: ResponseException) {
        // Exceptions with an HTTP response keep it in FailureWithResponse; anything else, such as
        // network errors, becomes a plain Failure.
        Result.FailureWithResponse(e.response, e)
    } catch (e: Exception) {
        Result.Failure(e)
    }
}
