/*
 * Looks up billing product details for the request's SKUs and builds a validated state that holds
 * them. It returns a failed state when the query fails or any SKU has no details.
 */
package app.iap

import billing2.Result
import billing2.PurchaseResult.Completed
import billing2.PurchaseResult.GoogleError as GoogleErrorWrapper
import purchase.state.PurchaseState

/**
 * Queries product details for the requested SKUs and builds the validation state.
 */
internal suspend fun validatePurchaseState(
    iapManager: RealIAPManager,
    request: PurchaseState.PlanIntent,
): PurchaseState.ValidationState {
    val skus = request.skus()
    val details = iapManager.billing.queryProductDetails(skus)
    return when (details) {
        is Result.Failure -> PurchaseState.ValidationState.ValidationFailedState(
            GoogleErrorWrapper(details.error),
        )

        is Result.Success -> {
            // associateBy keeps the last entry when two details share a SKU.
            val skuDetailMap = details.payload.associateBy { it.sku }
            // Every requested SKU must have product details.
            if (skus.all(skuDetailMap::containsKey).not()) {
                PurchaseState.ValidationState.ValidationFailedState(Completed)
            } else {
                // The !! lookups throw if oldSku, newSku or sku isn't a key, since the check above
                // covers only the SKUs that skus() returned.
                when (request) {
                    is PurchaseState.PlanIntent.ChangePlan -> PurchaseState.ValidationState.ValidatedState.ChangePlanValidatedState(
                        skuDetailMap[request.oldSku]!!,
                        skuDetailMap[request.newSku]!!,
                    )

                    is PurchaseState.PlanIntent.PurchasePlan -> PurchaseState.ValidationState.ValidatedState.PurchasePlanValidatedState(
                        skuDetailMap[request.sku]!!,
                    )
                }
            }
        }
    }
}
