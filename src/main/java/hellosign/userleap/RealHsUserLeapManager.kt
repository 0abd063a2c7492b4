/*
 * Connects app interactions to a survey client by setting the user's identity and visitor
 * attributes, and by turning eligible events into notifications on a buffered channel that
 * activities collect as a flow. `reset` records the launch time in a clock-backed store and sends
 * activity attributes at most once per instance. `applyConfig` must be called with a non-null user
 * before `scheduleTask` emits anything, because the `loggedIn` flag gates every emission. Each
 * notification carries two closures: one presents the survey for its event, and the other re-runs
 * the eligibility check.
 */
package hellosign.userleap

import build.BuildInfo
import build.BuildType
import android.content.Context
import app.coroutines.AppCoroutineScope
import app.coroutines.DispatcherSet
import app.scope.AppScope
import app.interaction.SurveyInteraction
import app.logging.Logger2
import app.survey.HsUserInfo
import app.survey.SurveyNotification
import app.timer.PeriodicTaskScheduler
import app.timer.SettableClock
import com.dropbox.kaiken.skeleton.scoping.SingleIn
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import providers.SurveyClient

@SingleIn(AppScope::class)
class RealHsUserLeapManager(
    override val context: Context,
    override val environmentId: String,
    override val surveyClient: SurveyClient,
    private val coroutineScope: AppCoroutineScope,
    private val dispatchers: DispatcherSet,
    private val userLeapStorage: SettableClock,
    private val buildInfo: BuildInfo,
) : PeriodicTaskScheduler {

    /**
     * Stays true for the rest of this instance once the weekly and monthly attributes are sent, so
     * later `reset` calls only update the stored time.
     */
    private var attributesSent = false
    /**
     * Set only by `applyConfig` and read by `showSurveyIfEligible`. Until a user is applied, every
     * event is dropped.
     */
    private var loggedIn = false

    /**
     * With `BUFFERED` capacity, `trySend` succeeds until the buffer fills. When it is full,
     * `trySend` fails and that notification is never delivered.
     */
    private val surveyChannel = Channel<SurveyNotification>(
        capacity = Channel.BUFFERED,
    )
    /**
     * `receiveAsFlow` gives each element to only one collector, so if several activities collect
     * at once, each notification goes to just one of them.
     */
    private val surveyNotifications = surveyChannel
        .receiveAsFlow()
        .onEach {
            Logger2.debug(TAG, "surveyNotification emitted: $it", null)
        }

    override val scope: AppCoroutineScope
        get() = coroutineScope
    override val dispatcherProvider: DispatcherSet
        get() = dispatchers

    override val events: Flow<SurveyNotification>
        get() = surveyNotifications

    override fun reset() {
        // The stored time falls back to now when nothing is saved, so a first launch gives a
        // near-zero gap and counts as both weekly and monthly active.
        val currentLaunchTime = Instant.now()
        val lastLaunchTime = Duration.between(userLeapStorage.time, currentLaunchTime)
        // The time is saved before the build and `attributesSent` checks, so it updates on every
        // build type and every call.
        userLeapStorage.time = currentLaunchTime

        val isActiveUser = buildInfo.buildType in listOf(BuildType.BETA, BuildType.RELEASE)
        if (!isActiveUser) return
        if (attributesSent) return
        // Example: a last launch 10 days ago gives `mobile_wau` false and `mobile_mau` true.
        surveyClient.setVisitorAttribute("mobile_wau", lastLaunchTime < Duration.ofDays(7))
        surveyClient.setVisitorAttribute("mobile_mau", lastLaunchTime < Duration.ofDays(30))
        attributesSent = true
    }

    override fun applyConfig(userInfo: HsUserInfo?) {
        // A null user logs the client out and stops further events from emitting.
        if (userInfo == null) {
            surveyClient.logout()
            loggedIn = false
        } else {
            Logger2.debug(TAG, "Logging user info to UserLeap", null)
            surveyClient.setUserIdentifier(userInfo.userId)
            surveyClient.setVisitorAttribute("mobile_paid_hs", userInfo.isPaidHs)
            surveyClient.setVisitorAttribute("mobile_paid_hf", userInfo.isPaidHf)
            // The account counts as internal if either flag is set.
            surveyClient.setVisitorAttribute("mobile_internal_account", userInfo.isDropboxer || userInfo.isTestAccount)
            loggedIn = true
        }
    }

    override fun scheduleTask(interaction: SurveyInteraction, onSurveyShown: () -> Unit) {
        // Only the interaction's event name is used.
        showSurveyIfEligible(interaction.eventName, onSurveyShown)
    }

    private fun showSurveyIfEligible(eventName: String, onSurveyShown: () -> Unit) {
        val isActiveUser = buildInfo.buildType in listOf(BuildType.BETA, BuildType.RELEASE)

        if (!isActiveUser || !loggedIn) {
            Logger2.debug(TAG, "Dropping $eventName, not ready for surveys", null)
            return
        }

        // The `retry` closure checks eligibility again when it runs, so it emits nothing if the
        // user has logged out in the meantime.
        surveyChannel.trySend(
            SurveyNotification(
                eventName = eventName,
                presentSurvey = { activity ->
                    surveyClient.presentSurveyOnEvent(
                        eventName = eventName,
                        activity = activity,
                        callback = SurveyShownCallback(onSurveyShown)
                    )
                },
                retry = {
                    showSurveyIfEligible(eventName, onSurveyShown)
                },
            )
        )
    }
}

private const val TAG = "HsUserLeap"
