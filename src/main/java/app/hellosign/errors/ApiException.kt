/*
 * Exception carrying the failed Ktor response together with its decoded error name and message;
 * the status is read from that response on each access.
 */
package app.hellosign.errors

import io.ktor.client.plugins.ResponseException
import io.ktor.client.statement.HttpResponse
import io.ktor.http.HttpStatusCode

class ApiException internal constructor(
	internal val client: HttpResponse,
	val name: ErrorName,
	override val message: String?,
	cause: ResponseException?,
) : BaseException(message, cause) {
	override val cause: Exception? = cause

	/**
	 * The HTTP status of the failed response.
	 */
	val connection: HttpStatusCode
		get() = client.status
}
