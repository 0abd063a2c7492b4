package app.headers;

import eg.B_2;
import eg.y;

public final class AuthHeaderInterceptor extends N6.b_2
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
	protected final void c(y.a_2 builder)
	{
		AuthClientFactory.AuthSession session = this.session;
		// The session hooks run first. Then release base headers are added without a path root,
		// and the built request goes to the session interceptor.
		session.beginRequest();
		session.clearSession();
		this.headers.addBaseHeaders(builder, true, false, null);
		session.getInterceptor().intercept(builder.b());
	}

	@Override
	protected final B_2 d(B_2 response)
	{
		// Only 401 responses reach the session interceptor. The same response object is always
		// returned.
		if (response.e() == 401)
		{
			session.getInterceptor().handleResponse(response);
		}
		return response;
	}
}
