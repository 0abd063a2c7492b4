/*
 * Exposes the admin status checks and the wall-clock source together.
 */
package app.devicepolicy

interface PolicyComponents {
    val adminStatus: AdminStatus

    val timingSource: TimingSource
}
