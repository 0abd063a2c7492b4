/*
 * Holds five separate Marker instances as shared singleton values.
 */
package ktor.content

import shared.Marker

object ChannelSentinels {
  val sentinelA = Marker()
  val sentinelB = Marker()
  val sentinelC = Marker()
  val sentinelD = Marker()
  val sentinelE = Marker()
}
