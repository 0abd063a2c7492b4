package app.headers;

import app.auth6.AppKeyPair;
import app.hosts.Hosts;
import api.client.j_2;
import api.client.m_2;

public final class ClientFactory
{
	private final HeaderBuilder config;

	ClientFactory(HeaderBuilder config)
	{
		this.config = config;
	}

	public final V6.a_2 createClient(AuthClientFactory.AuthSession session, Hosts hosts)
	{
		// Throws NullPointerException when hosts is null.
		hosts.getClass();
		HeaderBuilder config = this.config;
		m_2.a_2 builder = m_2.f(config.getUserAgent());
		builder.c(new AuthHeaderInterceptor(session, config));
		builder.d(config.getLocale());
		builder.b();

		m_2 clientConfig = builder.a();

		AppKeyPair appKeyPair = session.getAppKey();
		j_2 apiDefaults = j_2.e;
		// This client is built from the app key and secret alone, with no user access token.
		return new V6.a_2(clientConfig, appKeyPair.key, appKeyPair.secret);
	}
}
