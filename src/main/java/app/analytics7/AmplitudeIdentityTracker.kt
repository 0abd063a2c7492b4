package app.analytics7

import M2.g_2
import M2.r_2
import analytics.events.FlagSink
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import scopes.AppScope

@SingleIn(AppScope::class)
class AmplitudeIdentityTracker(private val amplitudeClient: g_2) :
	FlagSink {
	/**
	 * Each call builds a fresh r_2 holding only this one flag and hands it to the client.
	 */
	override fun setFlag(name: String, value: Boolean) {
		r_2().apply {
			this.a(name, value)
			amplitudeClient.q(this)
		}
	}
}
