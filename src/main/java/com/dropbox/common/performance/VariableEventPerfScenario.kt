package com.dropbox.common.performance

import androidx.annotation.Keep
import insights.InsightEvent

/**
 * Performance scenario whose insight event is set at runtime.
 */
@Keep
abstract class VariableEventPerfScenario {
    /**
     * Reading before assignment throws UninitializedPropertyAccessException.
     */
    open lateinit var insightEvent: InsightEvent
}
