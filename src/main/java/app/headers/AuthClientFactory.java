/*
 * Builds a user-authenticated API v2 client for a session. Its ClientConfig takes the user agent
 * and locale from HeaderBuilder, uses an AuthHeaderInterceptor over the session as the requestor,
 * and has retries set through setMaxRetriesToFive. The session's credential is then turned into
 * the token string passed to DbxClientV2 together with the path root. The nested interfaces list
 * what a session and its interceptor must supply.
 */
package app.headers;

import com.dropbox.base.http.AccessTokenPair;
import com.dropbox.base.http.Oauth2AccessToken;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.auth6.AppKeyPair;
import app.auth6.AuthHeaderBuilder;
import api.client.ApiHost;
import api.client.ClientConfig;
import com.dropbox.core.v2.DbxClientV2;

public final class AuthClientFactory
{
	private final HeaderBuilder config;

	public AuthClientFactory(HeaderBuilder config)
	{
		this.config = config;
	}

	public final DbxClientV2 createAuthClient(AuthSession session, String pathRoot)
	{
		// Throws NullPointerException when pathRoot is null, before the session is touched.
		pathRoot.getClass();
		HeaderBuilder config = this.config;

		ClientConfig.Builder builder = ClientConfig.builder(config.getUserAgent());
		builder.setRequestor(new AuthHeaderInterceptor(session, config));
		builder.setLocale(config.getLocale());
		builder.setMaxRetriesToFive();
		ClientConfig clientConfig = builder.build();

		String oauth2AccessToken;

		AppKeyPair appKeyPair = session.getAppKey();

		AuthHeaderBuilder credential = session.getAccessToken2();
		if (credential instanceof AccessTokenPair)
		{
			AccessTokenPair pair = (AccessTokenPair) credential;
			// An AccessTokenPair becomes one dot-joined string: a fixed prefix, the app key, the
			// app secret, the token key and the token secret.
			oauth2AccessToken = "oauth1." + appKeyPair.getKey() + "." + appKeyPair.getSecret() + "." + pair.key + "." + pair.secret;
		}
		else if (credential instanceof Oauth2AccessToken)
		{
			oauth2AccessToken = ((Oauth2AccessToken) credential).getAccessToken();
		}
		else
		{
			// A null credential fails neither instanceof test. It reaches this line, where
			// getClass() throws NullPointerException.
			throw new RuntimeException("Unsupported AccessToken type: " + credential.getClass().getCanonicalName());
		}

		ApiHost apiDefaults = ApiHost.DEFAULT;
		return new DbxClientV2(clientConfig, oauth2AccessToken, pathRoot);
	}

	public interface AuthInterceptor
	{
		void handleResponse(Response response);

		Request intercept(Request request);
	}

	public interface AuthSession
	{
		void beginRequest();

		void clearSession();

		AppKeyPair getAppKey();

		AuthHeaderBuilder getAccessToken2();

		OkHttpClient getCallbacks();

		AuthInterceptor getInterceptor();
	}
}
