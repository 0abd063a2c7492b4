/*
 * Schedules survey interactions on top of UserLeapManager and exposes survey notifications as a
 * flow. User info is applied through applyConfig and may be null. The single-argument scheduleTask
 * forwards to the two-argument form.
 */
package app.timer

import app.interaction.SurveyInteraction
import app.survey.HsUserInfo
import app.survey.SurveyNotification
import kotlinx.coroutines.flow.Flow
import providers.UserLeapManager

interface PeriodicTaskScheduler : UserLeapManager {
    fun applyConfig(userInfo: HsUserInfo?)

    fun scheduleTask(
        interaction: SurveyInteraction,
        onSurveyShown: () -> Unit
    )

    /**
     * This overload passes the no-op UnitSupplier as onSurveyShown.
     */
    fun scheduleTask(
        interaction: SurveyInteraction
    ) = scheduleTask(interaction, UnitSupplier)

    val events: Flow<SurveyNotification>
}
