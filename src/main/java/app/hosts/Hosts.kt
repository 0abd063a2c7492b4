/*
 * Groups fifteen service host names and chooses them at run time. The companion's production hosts
 * are a fixed set unless the base URL system property is set. When it is set, every host becomes
 * that URL's bare host, and url returns the whole base URL for any host. Both read the property
 * again on each access, so a change takes effect without rebuilding anything.
 */
package app.hosts

data class Hosts(
	val apiServer: String,
	val apiV2Server: String,
	val debugServer: String,
	val contentServer: String,
	val contentV2Server: String,
	val webServer: String,
	val notesServer: String,
	val notifyServer: String,
	val notifyV2Server: String,
	val photoContentServer: String,
	val boltServer: String,
	val beaconServer: String,
	val cameraUploadApiServer: String,
	val cameraUploadContentServer: String,
	val thunderServer: String
) {
	/** The host of the v2 RPC routes (`2/<namespace>/<route>`). */
	val api: String get() = apiV2Server

	companion object {
		/** The setting `hellosign.api.baseUrl`: one base URL (scheme, host and port) that serves every host. */
		private val baseUrl: String? get() = System.getProperty("hellosign.api.baseUrl")?.trimEnd('/')

		/** With the setting, every host is the base URL's bare host name. */
		@JvmStatic
		val production: Hosts
			get() = baseUrl?.let { java.net.URI(it).host }
				?.let { b -> Hosts(b, b, b, b, b, b, b, b, b, b, b, b, b, b, b) } ?: fixedProduction

		/** Where a request to [host] goes: https on the host, or the setting's base URL. */
		@JvmStatic
		fun url(host: String): String = baseUrl ?: "https://$host"

		/**
		 * Used by production when the property is unset or gives no host; it is built once when
		 * the companion is initialised.
		 */
		private val fixedProduction =
			Hosts(
				apiServer = "api.dropbox.com",
				apiV2Server = "api.dropboxapi.com",
				debugServer = "api-d.dropbox.com",
				contentServer = "api-content.dropbox.com",
				contentV2Server = "content.dropboxapi.com",
				webServer = "www.dropbox.com",
				notesServer = "notes.dropbox.com",
				notifyServer = "api-notify.dropbox.com",
				notifyV2Server = "notify.dropboxapi.com",
				photoContentServer = "api-content-photos.dropbox.com",
				boltServer = "bolt.dropbox.com",
				beaconServer = "beacon.dropbox.com",
				cameraUploadApiServer = "api.dropbox.com",
				cameraUploadContentServer = "api-content.dropbox.com",
				thunderServer = "thunder.dropbox.com"
			)
		/**
		 * Builds hosts under sandbox.example from a prefix. For example, the prefix dev1 gives
		 * api-dev1.sandbox.example for the API, v2 API, debug and camera-upload API hosts, and
		 * meta-dev1.sandbox.example for the web host.
		 */
		fun forDevPrefix(host_prefix: String) =
			Hosts(
				apiServer = "api-$host_prefix.sandbox.example",
				apiV2Server = "api-$host_prefix.sandbox.example",
				debugServer = "api-$host_prefix.sandbox.example",
				contentServer = "api-content-$host_prefix.sandbox.example",
				contentV2Server = "api-content-$host_prefix.sandbox.example",
				webServer = "meta-$host_prefix.sandbox.example",
				notesServer = "notes-$host_prefix.sandbox.example",
				notifyServer = "api-notify-$host_prefix.sandbox.example",
				notifyV2Server = "api-notify-$host_prefix.sandbox.example",
				photoContentServer = "api-content-$host_prefix.sandbox.example",
				boltServer = "bolt-$host_prefix.sandbox.example",
				beaconServer = "beacon-$host_prefix.sandbox.example",
				cameraUploadApiServer = "api-$host_prefix.sandbox.example",
				cameraUploadContentServer = "api-content-$host_prefix.sandbox.example",
				thunderServer = "thunder-$host_prefix.sandbox.example"
			)
	}
}
