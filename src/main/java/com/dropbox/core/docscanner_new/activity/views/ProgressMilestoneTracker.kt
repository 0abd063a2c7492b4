/*
 * Turns a stream of percent values into one-off milestone events at 25, 50, 75 and 100 percent. It
 * compares each value with the previous accepted one, so a mark is reported on the call that moves
 * past it, and reset starts a new run from 0.
 */
package com.dropbox.core.docscanner_new.activity.views

internal class ProgressMilestoneTracker {
    private var lastPercent: Int = 0

    /**
     * Records [percent] and reports the lowest quarter mark crossed since the last call:
     * [Milestone.QUARTER], [Milestone.HALF], [Milestone.THREE_QUARTER], [Milestone.DONE],
     * or [Milestone.NONE] when no mark is crossed. Values outside 0..100 are not recorded
     * and yield 0.
     */
    fun milestoneCrossed(percent: Int): Int {
        var milestone = 0
        if (percent in 0..MAX_PERCENT) {
            milestone =
                when {
                    // The checks run lowest first and only one result is returned, while
                    // lastPercent still jumps to percent: going from 20 to 80 returns QUARTER, and
                    // HALF and THREE_QUARTER are not reported for that step.
                    percent >= QUARTER_MILESTONE && lastPercent < QUARTER_MILESTONE ->
                        Milestone.QUARTER
                    percent >= HALF_MILESTONE && lastPercent < HALF_MILESTONE ->
                        Milestone.HALF
                    percent >= THREE_QUARTER_MILESTONE && lastPercent < THREE_QUARTER_MILESTONE ->
                        Milestone.THREE_QUARTER
                    // DONE needs exactly 100 with a previous value below 100: 80 to 100 gives
                    // DONE, and a repeated 100 gives NONE.
                    percent != MAX_PERCENT || lastPercent >= MAX_PERCENT ->
                        Milestone.NONE
                    else -> Milestone.DONE
                }
            lastPercent = percent
        }
        return milestone
    }

    fun reset() {
        lastPercent = 0
    }

    internal object Milestone {
        const val NONE = -1

        const val QUARTER = 3

        const val HALF = 2

        const val THREE_QUARTER = 1

        const val DONE = 0
    }

    companion object {
        const val QUARTER_MILESTONE = 25

        const val HALF_MILESTONE = 50

        const val THREE_QUARTER_MILESTONE = 75

        const val DONE_MILESTONE = 100

        private const val MAX_PERCENT = DONE_MILESTONE
    }
}
