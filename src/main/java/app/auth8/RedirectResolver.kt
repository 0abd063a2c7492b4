/*
 * Requests a link through the session and returns the first hop's location header when that hop
 * was a 301 or 302 redirect, else the link itself.
 */
package app.auth8

import android.net.Uri

import okhttp3.Request
import okhttp3.Response

import app.errors.RouteNotFoundException

class RedirectResolver(client: OAuthSession) : LinkResolver {

	private val client: OAuthSession = client

	override fun resolve(link: String): Uri {
		var response: Response? = null
		return try {
			val exchange = HttpCall.Exchange(
				client,
				client.intercept(
					Request.Builder()
						.url(link)
						.build(),
				),
				client.callbacks,
				false,
			)
			exchange.execute()
			response = exchange.response()

			// Walk back through the prior responses to the first one in the redirect chain
			var initialResponse: Response = response
			while (true) {
				// Ends at the response with no priorResponse; without redirects that is the final
				// response itself.
				initialResponse = initialResponse.priorResponse ?: break
			}

			when {
				response.code == 200 || response.code == 302 -> when {
					initialResponse != response && (initialResponse.code == 302 || initialResponse.code == 301) -> {
						Uri.parse(initialResponse.header("location", null))
					}

					else -> Uri.parse(link)
				}

				else -> throw RouteNotFoundException(response)
			}
		} finally {
			// Closes the final response on every exit, including the RouteNotFoundException thrown
			// for statuses other than 200 and 302.
			response?.close()
		}
	}
}
