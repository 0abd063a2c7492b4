/*
 * Upgrade outcome that pairs a success flag with an integer family value.
 */
package subscriptions

data class MobilePlanUpgrade(val successfullyUpgraded: Boolean, val dropboxProductFamilyInt: Int)
