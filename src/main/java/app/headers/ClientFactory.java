/*
 * Builds an app-authenticated API v2 client. The ClientConfig is set up the same way as in
 * AuthClientFactory, but the client is created from the session's app key and secret instead of a
 * user token.
 */
package app.headers;

import app.auth6.AppKeyPair;
import app.hosts.Hosts;
import api.client.ApiHost;
import api.client.ClientConfig;
import com.dropbox.core.v2.DbxAppClientV2;

public final class ClientFactory
{
	private final HeaderBuilder config;

	ClientFactory(HeaderBuilder config)
	{
		this.config = config;
	}

	public final DbxAppClientV2 createClient(AuthClientFactory.AuthSession session, Hosts hosts)
	{
		// Throws NullPointerException when hosts is null.
		hosts.getClass();
		HeaderBuilder config = this.config;
		ClientConfig.Builder builder = ClientConfig.builder(config.getUserAgent());
		builder.setRequestor(new AuthHeaderInterceptor(session, config));
		builder.setLocale(config.getLocale());
		builder.setMaxRetriesToFive();

		ClientConfig clientConfig = builder.build();

		AppKeyPair appKeyPair = session.getAppKey();
		ApiHost apiDefaults = ApiHost.DEFAULT;
		return new DbxAppClientV2(clientConfig, appKeyPair.getKey(), appKeyPair.getSecret());
	}
}
