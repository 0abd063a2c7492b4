package app.headers;

import com.dropbox.base.http.AccessTokenPair;
import com.dropbox.base.http.Oauth2AccessToken;

import eg.B_2;
import eg.w_2;
import eg.y;

import app.auth6.AppKeyPair;
import app.auth6.AuthHeaderBuilder;
import api.client.j_2;
import api.client.m_2;

public final class AuthClientFactory
{
	private final HeaderBuilder config;

	public AuthClientFactory(HeaderBuilder config)
	{
		this.config = config;
	}

	public final V6.c_2 createAuthClient(AuthSession session, String pathRoot)
	{
		// Throws NullPointerException when pathRoot is null.
		pathRoot.getClass();
		HeaderBuilder config = this.config;

		m_2.a_2 builder = m_2.f(config.getUserAgent());
		builder.c(new AuthHeaderInterceptor(session, config));
		builder.d(config.getLocale());
		builder.b();
		m_2 clientConfig = builder.a();

		String oauth2AccessToken;

		AppKeyPair appKeyPair = session.getAppKey();

		AuthHeaderBuilder credential = session.getAccessToken2();
		// OAuth1 credentials are packed into one dot-separated string. For example, app key a,
		// secret b and token key c, secret d give "oauth1.a.b.c.d".
		if (credential instanceof AccessTokenPair)
		{
			AccessTokenPair pair = (AccessTokenPair) credential;
			oauth2AccessToken = "oauth1." + appKeyPair.key + "." + appKeyPair.secret + "." + pair.key + "." + pair.secret;
		}
		else if (credential instanceof Oauth2AccessToken)
		{
			oauth2AccessToken = ((Oauth2AccessToken) credential).getAccessToken();
		}
		else
		{
			// Any other credential type fails here. A null credential throws NullPointerException
			// from getClass() instead.
			throw new RuntimeException("Unsupported AccessToken type: " + credential.getClass().getCanonicalName());
		}

		j_2 apiDefaults = j_2.e;
		return new V6.c_2(clientConfig, oauth2AccessToken, pathRoot);
	}

	public interface AuthInterceptor
	{
		void handleResponse(B_2 response);

		y intercept(y request);
	}

	public interface AuthSession
	{
		void beginRequest();

		void clearSession();

		AppKeyPair getAppKey();

		AuthHeaderBuilder getAccessToken2();

		w_2 getCallbacks();

		AuthInterceptor getInterceptor();
	}
}
