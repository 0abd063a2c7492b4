/*
 * Implements the PKCE code exchange for both sign-in and account creation against endpoints read
 * from an EndpointsProvider. Each public call picks its URL, posts code and code_verifier through
 * one shared helper, decodes a TokenResponse and converts exceptions into Result values using the
 * same three-way mapping as the refresh flow.
 */
package hellosign.api.internal

import app.hellosign.errors.ApiException
import endpoints.EndpointsProvider
import esign.Endpoints
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.forms.submitForm
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Url
import io.ktor.http.parametersOf
import io.ktor.http.plus
import oauth.response.TokenResponse
import remote.api.SessionApi
import result.Result

class RealHelloSignAuthorizationApi(
    private val client: HttpClient,
    private val tokenProvider: EndpointsProvider,
) : SessionApi {
    
    /**
     * Unlike the refresh flow, this form sends no grant-type parameter and accepts no request
     * customization.
     */
    private suspend fun postTokenRequest(
        url: Url,
        code: String,
        codeVerifier: String,
    ): HttpResponse {
        val form = parametersOf("code", code) + parametersOf("code_verifier", codeVerifier)
    
        return client.submitForm(
            url = url.toString(),
            formParameters = form,
        )
    }
    
    /**
     * Reads tokenProvider.endpoints on every call, so a change to the provider's endpoints applies
     * to the next request.
     */
    override fun getSessionStore(): Endpoints = tokenProvider.endpoints
    
    override suspend fun authenticateWithDropbox(
        code: String,
        codeVerifier: String,
    ): Result<TokenResponse> {
        return try {
            // Sign-in posts to the authenticate endpoint; the catch order below checks
            // ApiException, then ResponseException, then any other Exception, which yields a
            // Failure without a response.
            val response = getSessionStore().authenticate
                .let { url -> postTokenRequest(url, code, codeVerifier) }
    
            Result.Success(response, response.body<TokenResponse>())
        } catch (e: ApiException) {
            Result.FailureWithResponse(e.client, e)
        } catch (e: ResponseException) {
            Result.FailureWithResponse(e.response, e)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
    
    override suspend fun createWithDropbox(
        code: String,
        codeVerifier: String,
    ): Result<TokenResponse> {
        return try {
            // Same exchange and error mapping as sign-in, only sent to the createAccount URL.
            val response = getSessionStore().createAccount
                .let { url -> postTokenRequest(url, code, codeVerifier) }
    
            Result.Success(response, response.body<TokenResponse>())
        } catch (e: ApiException) {
            Result.FailureWithResponse(e.client, e)
        } catch (e: ResponseException) {
            Result.FailureWithResponse(e.response, e)
        } catch (e: Exception) {
            Result.Failure(e)
        }
    }
}
