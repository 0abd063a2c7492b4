package analytics.factory;

import providers.InstanceFactory;
import embedded.signing.TempDirectoryManager;
import java.io.File;

public final class ModuleProvider implements InstanceFactory
{

	public final int kind;
	private final Object source;

	public ModuleProvider(int i, Object obj)
	{
		this.kind = i;
		this.source = obj;
	}

	@Override
	public final Object get() {
		// kind picks what get() builds: 0 treats source as an AuthStateSource, any other value as
		// a javax.inject.Provider yielding a File.
		switch (kind) {
			case 0:
			{
				AuthStateSource source = (AuthStateSource) this.source;
				// Throws NullPointerException when source is null.
				source.getClass();
				return AnalyticsProvider.INSTANCE.getAnalyticsComponent();
			}
			default:
			{
				javax.inject.Provider provider = (javax.inject.Provider) source;
				File file = (File) provider.get();
				return new TempDirectoryManager(file);
			}
		}

	}
}
