package app.timer

import app.schedule.ScheduledTask
import app.survey.HsUserInfo
import kotlinx.coroutines.flow.V_2
import providers.UserLeapManager

interface PeriodicTaskScheduler : UserLeapManager {
    fun applyConfig(config: HsUserInfo)

    fun scheduleTask(
        task: ScheduledTask,
        onRun: () -> Unit
    )

    /**
     * This overload passes the no-op UnitSupplier as onRun.
     */
    fun scheduleTask(
        task: ScheduledTask
    ) = scheduleTask(task, UnitSupplier)

    val events: V_2<String>
}
