/*
 * Models a subscription purchase or plan change as a chain of nested sealed state types, each
 * stage holding the data the next one needs. A plan intent names the skus involved. A validated
 * state checks the owned subscriptions and yields a prepare state. A ready state turns a
 * confirm-existing-subscription error into a confirm state. A confirm state turns a Google failure
 * into a purchase outcome. Every state except the plan intents reports itself through toEffect as
 * a PurchaseResult. The states are immutable data or singleton objects, so nothing is shared
 * between calls.
 */
package purchase.state

import billing2.ConfirmPurchaseError
import billing2.ErrorKind
import billing2.GoogleFailure
import billing2.GoogleSkuDetails
import billing2.GoogleSubscription
import billing2.PurchaseFlowError
import billing2.PurchaseResult2 as PurchaseResult
import billing2.PurchaseResult as SkuValidationError
import billing2.SubscriptionChangeError
import billing2.SubscriptionUpdateMode
import subscriptions.MobilePlanUpgrade

sealed class PurchaseState:Effectful {
    sealed class PlanIntent : PurchaseState() {

        /**
         * Returns the old sku first and then the new sku for a plan change, or the single sku for
         * a purchase.
         */
        fun skus(): List<String> {
            return when (this) {
                is ChangePlan -> listOf(oldSku, newSku)
                is PurchasePlan -> listOf(sku)
            }
        }

        // Plan intents carry no effect of their own.
        override fun toEffect(): PurchaseResult = throw UnsupportedOperationException()

        data class ChangePlan(
                val oldSku: String,
                val newSku: String
        ) : PlanIntent()

        data class PurchasePlan(
                val sku: String
        ) : PlanIntent()
    }


    /**
     * Nested in PurchaseState but implements Effectful directly, so validation states are not
     * PurchaseState subtypes; the later stage families follow the same pattern.
     */
    sealed class ValidationState : Effectful {

        /**
         * SkuValidationError is the import alias for billing2.PurchaseResult, so the failure is
         * wrapped inside a PurchaseResult2 variant.
         */
        data class ValidationFailedState(val error: SkuValidationError) : ValidationState() {
            override fun toEffect(): PurchaseResult {
                return PurchaseResult.GoogleSkuValidationFailed(error)
            }
        }

        sealed class ValidatedState : ValidationState() {
            /**
             * Matches owned subscriptions to plans by comparing subscriptionId with the sku;
             * implementations return either a ready state or a preparation failure.
             */
            abstract fun validate(subscriptions: List<GoogleSubscription>): PrepareState

            data class PurchasePlanValidatedState(val plan: GoogleSkuDetails) : ValidatedState() {
                override fun validate(subscriptions: List<GoogleSubscription>): PrepareState {
                    // The first match wins. An empty list gives null and leads to
                    // PurchasePlanReadyState.
                    val existingSub = subscriptions.find { it.subscriptionId == plan.sku }

                    return when {
                        // Already owning the requested sku short-circuits to OwnsNewPlanState
                        // instead of starting a second purchase.
                        existingSub != null -> PrepareState.ReadyState.OwnsNewPlanState(existingSub)
                        else -> PrepareState.ReadyState.PurchasePlanReadyState(plan)
                    }
                }
            }

            data class ChangePlanValidatedState(
                    val oldPlan: GoogleSkuDetails,
                    val newPlan: GoogleSkuDetails
            ) : ValidatedState() {
                override fun validate(subscriptions: List<GoogleSubscription>): PrepareState {
                    val oldSub = subscriptions.find { it.subscriptionId == oldPlan.sku }
                    val newSub = subscriptions.find { it.subscriptionId == newPlan.sku }

                    return when {
                        // Branch order matters. Owning only the new plan counts as already owned.
                        // Owning neither plan means not subscribed. Owning both is an error. Only
                        // owning the old plan leads to a change.
                        newSub != null && oldSub == null ->
                            PrepareState.ReadyState.OwnsNewPlanState(newSub)
                        // Reached only when newSub is also null, since the branch above took the
                        // case where newSub is set and oldSub is not.
                        oldSub == null ->
                            PrepareState
                                    .GooglePrepareFailedState(SubscriptionChangeError.NotSubscribedToOriginalPlan(oldPlan.sku))
                        // oldSub is non-null here, so this is the case where both plans are owned.
                        newSub != null ->
                            PrepareState
                                    .GooglePrepareFailedState(SubscriptionChangeError.SubscribedToBothPlansAlready(oldPlan.sku, newPlan.sku))
                        else -> {
                            // Example: with equal periods, a new price of 9990000 micros against
                            // an old price of 4990000 gives WithoutProration. An equal or lower
                            // price, or a different period, gives ChargeProratedPrice.
                            val updateMode = if (oldPlan.subscriptionPeriod == newPlan.subscriptionPeriod &&
                                    newPlan.priceInMicros > oldPlan.priceInMicros
                            ) {
                                SubscriptionUpdateMode.WithoutProration
                            } else {
                                SubscriptionUpdateMode.ChargeProratedPrice
                            }

                            // oldSub is smart-cast to non-null here and becomes the
                            // existingSubscription carried forward.
                            PrepareState.ReadyState.ChangePlanReadyState(oldPlan, newPlan, oldSub, updateMode)
                        }
                    }
                }
            }

            /**
             * Final, so every validated state reports the same success effect whichever subclass
             * it is.
             */
            final override fun toEffect(): PurchaseResult {
                return PurchaseResult.GoogleSkuValidationSucceeded
            }
        }

    }

    sealed class PrepareState : Effectful {

        data class GooglePrepareFailedState(val error: SubscriptionChangeError) : PrepareState() {
            override fun toEffect(): PurchaseResult {
                return PurchaseResult.GooglePreparationFailed(error)
            }
        }

        sealed class ReadyState : PrepareState() {
            data class OwnsNewPlanState(val existingSubscription: GoogleSubscription) : ReadyState() {
                /**
                 * Ignores which error it receives and always produces the failed-confirm state for
                 * the owned subscription.
                 */
                fun toConfirmState(error: ErrorKind): ConfirmState =
                        ConfirmState.ConfirmExistingSubFailedState(existingSubscription, error)

                override fun toEffect(): PurchaseResult {
                    return PurchaseResult.AlreadyOwnsNewPlan
                }
            }

            data class ChangePlanReadyState(
                    val oldPlan: GoogleSkuDetails,
                    val newPlan: GoogleSkuDetails,
                    val existingSubscription: GoogleSubscription,
                    val updateMode: SubscriptionUpdateMode
            ) : ReadyState() {
                /**
                 * AlreadyExistedError moves on to ChangePlanReady with the same plans,
                 * subscription and update mode. Any other error kind stops with a failure state.
                 */
                fun toConfirmState(error: ErrorKind): ConfirmState =
                        when (error) {
                            is ErrorKind.AlreadyExistedError -> ConfirmState.ChangePlanReady(oldPlan, newPlan, existingSubscription, updateMode)
                            else -> ConfirmState.ConfirmExistingSubForPlanChangeFailedState(existingSubscription, error)
                        }

                /**
                 * Both ready variants report PreparationReady; only the data they carry differs.
                 */
                override fun toEffect(): PurchaseResult {
                    return PurchaseResult.PreparationReady
                }
            }

            data class PurchasePlanReadyState(val plan: GoogleSkuDetails) : ReadyState() {
                override fun toEffect(): PurchaseResult {
                    return PurchaseResult.PreparationReady
                }
            }
        }

    }

    sealed class ConfirmState : Effectful{

        /**
         * Both ready-to-purchase confirm states report ReadyToPurchase.
         */
        data class PurchasePlanReady(val plan: GoogleSkuDetails) : ConfirmState() {
            override fun toEffect(): PurchaseResult {
                return PurchaseResult.ReadyToPurchase
            }
        }

        data class ChangePlanReady(
                val oldPlan: GoogleSkuDetails,
                val newPlan: GoogleSkuDetails,
                val existingSubscription: GoogleSubscription,
                val updateMode: SubscriptionUpdateMode
        ) : ConfirmState() {
            override fun toEffect(): PurchaseResult {
                return PurchaseResult.ReadyToPurchase
            }
        }

        /**
         * Marker interface with no members that groups the three confirm-existing-subscription
         * results.
         */
        interface ExistingSubResult

        data class ConfirmExistingSubSuccessState(
                val result: MobilePlanUpgrade
        ) : ConfirmState(), ExistingSubResult {
            override fun toEffect(): PurchaseResult {
                return PurchaseResult.ConfirmExistingSubscriptionSucceeded(result)
            }
        }

        data class ConfirmExistingSubFailedState(
                val existingSubscription: GoogleSubscription,
                val error: ErrorKind
        ) : ConfirmState(), ExistingSubResult {
            /**
             * The raw ErrorKind is wrapped in ConfirmPurchaseError before it goes into the result.
             */
            override fun toEffect(): PurchaseResult {
                return PurchaseResult.ConfirmExistingSubscriptionFailure(
                        existingSubscription,
                        ConfirmPurchaseError(error)
                )
            }
        }

        data class ConfirmExistingSubForPlanChangeFailedState(
                val existingSubscription: GoogleSubscription,
                val error: ErrorKind
        ) : ConfirmState(), ExistingSubResult {
            /**
             * Same wrapping as the plain failure, but reported as a failure that happened before a
             * plan change.
             */
            override fun toEffect(): PurchaseResult {
                return PurchaseResult.ConfirmExistingSubscriptionBeforePlanChangeFailure(
                        existingSubscription,
                        ConfirmPurchaseError(error)
                )
            }
        }

        /**
         * The error code that toPurchaseOutcome treats as idle rather than as a failure.
         */
        private val kind = 1
        /**
         * Defined on ConfirmState, so the result depends only on the failure and not on which
         * confirm state is used. An errorCode of 1 gives IdleState, which reports
         * GooglePlayPurchaseCancelled. Any other code, for example 3, gives GooglePlayFailedState
         * wrapping the failure in PurchaseFlowError.GoogleError.
         */
        fun toPurchaseOutcome(e: GoogleFailure) =
                if (e.errorCode == kind) {
                    PurchaseOutcome.IdleState
                } else {
                    PurchaseOutcome.GooglePlayFailedState(PurchaseFlowError.GoogleError(e))
                }
    }


    sealed class PurchaseOutcome : Effectful {

        sealed class PurchaseCompleted : PurchaseOutcome() {
            data class PurchaseSuccessState(val subscription: GoogleSubscription) :
                    PurchaseCompleted() {
                override fun toEffect(): PurchaseResult {
                    return PurchaseResult.GooglePlaySuccessfulPurchase(subscription)
                }
            }

            /**
             * Singleton completed outcome that carries no subscription and reports PurchaseNoOp.
             */
            object NoOpState : PurchaseCompleted() {
                override fun toEffect(): PurchaseResult {
                    return PurchaseResult.PurchaseNoOp
                }
            }
        }

        /**
         * Holds the failure already wrapped as PurchaseFlowError.GoogleError and passes it through
         * unchanged.
         */
        data class GooglePlayFailedState(val error: PurchaseFlowError.GoogleError) : PurchaseOutcome() {
            override fun toEffect(): PurchaseResult {
                return PurchaseResult.GooglePlayFailure(error)
            }
        }

        /**
         * Singleton reached from toPurchaseOutcome for the matching error code; it reports the
         * purchase as cancelled.
         */
        object IdleState : PurchaseOutcome() {
            override fun toEffect(): PurchaseResult {
                return PurchaseResult.GooglePlayPurchaseCancelled
            }
        }

    }

    /**
     * Carries the result of confirming an upgrade, either the MobilePlanUpgrade or the error kind.
     */
    sealed class UpgradeState: Effectful {
        data class ConfirmUpgradeSuccessState(
                val result: MobilePlanUpgrade
        ) : UpgradeState() {
            override fun toEffect(): PurchaseResult {
                return PurchaseResult.ConfirmSucceeded(result)
            }
        }

        data class ConfirmUpgradeFailedState(
                val error: ErrorKind
        ) : UpgradeState() {
            override fun toEffect(): PurchaseResult {
                // As with the confirm states, the ErrorKind is wrapped in ConfirmPurchaseError.
                return PurchaseResult.ConfirmFailure(ConfirmPurchaseError(error))
            }
        }
    }
}
