package analytics.factory;

import ad.b_2;
import embedded.signing.TempDirectoryManager;
import java.io.File;

public final class ModuleProvider implements b_2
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
		// a je.a_2 yielding a File.
		switch (kind) {
			case 0:
			{
				AuthStateSource source = (AuthStateSource) this.source;
				// Throws NullPointerException when source is null.
				source.getClass();
				return AnalyticsProvider.getAnalyticsComponent();
			}
			default:
			{
				je.a_2 provider = (je.a_2) source;
				File file = (File) provider.get();
				return new TempDirectoryManager(file);
			}
		}

	}
}
