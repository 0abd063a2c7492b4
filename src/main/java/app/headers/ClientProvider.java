/*
 * Factory whose kind, fixed at construction, chooses what get() returns. kind 0 returns the
 * AuthClientFactory of the component the provider yields, and any other kind returns a new
 * LoginConfig. The provider and dependency fields change type with kind, so callers must pass
 * matching objects or get() throws ClassCastException. Nothing is cached: each call asks the
 * provider again.
 */
package app.headers;

import providers.InstanceFactory;
import app.icons.ClientModule;
import app.resources6.AccountSelectionContent;
import app.strings.EncodedKeys;
import auth.login2.LoginConfig;
import j0.m_2;
import signin.SignInModule;
import xe.l_2;

public final class ClientProvider implements InstanceFactory
{
	public final int kind;
	private final javax.inject.Provider provider;
	private final Object dependency;

	public ClientProvider(Object obj, javax.inject.Provider provider, int i)
	{
		this.kind = i;
		this.provider = provider;
		this.dependency = obj;
	}

	@Override
	public final Object get()
	{
		int i = kind;
		javax.inject.Provider dependencyProvider = this.provider;
		Object obj = this.dependency;
		switch (i)
		{
			case 0:
				ClientModule clientModule = (ClientModule) obj;
				DbxClientV2FactoryComponent dbxClientV2FactoryComponent = (DbxClientV2FactoryComponent) dependencyProvider.get();
				// getClass() makes a null module fail with NullPointerException.
				clientModule.getClass();
				l_2.f("dbxClientV2FactoryComponent", dbxClientV2FactoryComponent);
				AuthClientFactory authClientFactory = dbxClientV2FactoryComponent.getAuthClientFactory();
				m_2.c(authClientFactory);
				return authClientFactory;
			default:
				SignInModule signInModule = (SignInModule) obj;
				String str = (String) dependencyProvider.get();
				signInModule.getClass();
				l_2.f("googleSignInDbxClientId", str);
				String safetyNetApiKey = EncodedKeys.getFirst().toString();
				AccountSelectionContent accountSelectionContent = new AccountSelectionContent(com.dropbox.app.hellosign.R.string.dbx_account_selection_title, com.dropbox.app.hellosign.R.string.dbx_account_selection_subtext, com.dropbox.app.hellosign.R.drawable.ic_dropbox_sign_logo);
				return new LoginConfig(safetyNetApiKey, str, accountSelectionContent, "dbx-sia-hellosign", "dbx-sso-hellosign", 32);
		}
	}
}
