/*
 * Holds the app name, version, optional backend and locale. It writes these as request headers and
 * feeds client configuration through getUserAgent and getLocale.
 */
package app.headers;

import okhttp3.Request;
import java.util.Locale;

public final class HeaderBuilder
{

	private final String appName;
	private final String backend;
	private final String appVersion;
	private Locale locale;

	public HeaderBuilder(String appVersion, Locale locale, String backend, String appName)
	{
		this.appVersion = appVersion;
		this.locale = locale;
		this.backend = backend;
		this.appName = appName;
	}

	public final void addHeaders(Request.Builder builder, boolean isRelease, boolean addPathRoot, String pathRoot)
	{
		addBaseHeaders(builder, isRelease, addPathRoot, pathRoot);
		if (isRelease)
		{
			// The locale text has its underscores replaced by hyphens, so en_US becomes en-US.
			// isRelease only chooses which header name carries it.
			builder.header("Dropbox-API-User-Locale", this.locale.toString().replace("_", "-"));
		}
		else
		{
			builder.header("X-Dropbox-Locale", this.locale.toString().replace("_", "-"));
		}
	}

	public final void addBaseHeaders(Request.Builder builder, boolean isRelease, boolean addPathRoot, String pathRoot)
	{
		String str;
		String appName = this.appName;
		if (isRelease)
		{
			builder.header("X-Dropbox-App-Name", appName);
			builder.header("X-Dropbox-App-Build-Type", "release");
		}
		else
		{
			StringBuilder sb = new StringBuilder();
			str = appName;
			// Non-release requests send the app name in lowercase, using Locale.US so the result
			// does not depend on the device locale. They also send no build-type header.
			str = str.toLowerCase(Locale.US);
			sb.append(str);
			builder.header("X-Dropbox-App-Name", sb.toString());
		}
		builder.header("X-Dropbox-App-Version", this.appVersion);
		String str2 = this.backend;
		if (str2 != null)
		{
			// addHeader appends instead of replacing, so calling this twice on one builder repeats
			// the backend and path-root headers.
			builder.addHeader("X-Dropbox-Backend", str2);
		}
		if (addPathRoot)
		{
			// A null or empty pathRoot sends the literal text null.
			if (pathRoot != null && !pathRoot.equals(""))
				str = pathRoot;
			else
				str = "null";

			builder.addHeader("X-Dropbox-Path-Root", str);
		}
	}

	public final Locale getLocale()
	{
		return this.locale;
	}

	public final String getUserAgent()
	{
		// There is no separator before the suffix: appName Foo with version 1.2 gives
		// FooAndroidApp/1.2.
		return this.appName + "AndroidApp/" + this.appVersion;
	}
}
