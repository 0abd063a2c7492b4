package app.analytics7

import com.amplitude.api.AmplitudeClient
import com.amplitude.api.Identify
import analytics.events.FlagSink
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import app.scope.AppScope

@SingleIn(AppScope::class)
class AmplitudeIdentityTracker(private val amplitudeClient: AmplitudeClient) :
	FlagSink {
	/**
	 * Each call builds a fresh Identify holding only this one flag and hands it to the client.
	 */
	override fun setFlag(name: String, value: Boolean) {
		Identify().apply {
			this.set(name, value)
			amplitudeClient.identify(this)
		}
	}
}
