/*
 * OkHttp3 requestor that calls beginRequest and then clearSession on the session for each request.
 * It adds the release-style base headers without a path root and passes the built request to the
 * session's interceptor. Responses with status 401 also go to that interceptor, and every response
 * is returned unchanged.
 */
package app.headers;

import api.http.OkHttp3Requestor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthHeaderInterceptor extends OkHttp3Requestor
{
	private final AuthClientFactory.AuthSession session;
	private final HeaderBuilder headers;

	public AuthHeaderInterceptor(AuthClientFactory.AuthSession session, HeaderBuilder headers)
	{
		super(session.getCallbacks());
		this.session = session;
		this.headers = headers;
	}

	@Override
	protected final void configureRequest(Request.Builder builder)
	{
		AuthClientFactory.AuthSession session = this.session;
		session.beginRequest();
		session.clearSession();
		this.headers.addBaseHeaders(builder, true, false, null);
		session.getInterceptor().intercept(builder.build());
	}

	@Override
	protected final Response interceptResponse(Response response)
	{
		if (response.code() == 401)
		{
			session.getInterceptor().handleResponse(response);
		}
		return response;
	}
}
