/*
 * Non-suspending upgrade contract that returns a Result typed over MobilePlanUpgrade and
 * ErrorKind.
 */
package subscriptions

import billing2.ErrorKind
import billing2.GoogleSubscription
import billing2.Result

interface MobilePlanUpgrader {

    fun upgradePlan(subscription: GoogleSubscription): Result<MobilePlanUpgrade, ErrorKind>

}
