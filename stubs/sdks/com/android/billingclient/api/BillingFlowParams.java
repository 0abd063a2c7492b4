// Stand-in for Google Play Billing (com.android.billingclient.api). Play Billing is not rebuilt here:
// the store offers the products of the catalogue file that a run names (system property
// "playstore.catalog") and answers unpaid (no purchases) unless a test itself sets a purchase through
// PlayStoreStandIn. Only the members this app calls.
package com.android.billingclient.api;

/**
 * Carries the product to buy and, for a plan change, the old purchase token and proration mode;
 * build refuses a missing product, while the update parameters are built with no check at all.
 */
public class BillingFlowParams {
    private SkuDetails skuDetails;
    private SubscriptionUpdateParams subscriptionUpdateParams;

    public SkuDetails getSkuDetails() {
        return skuDetails;
    }

    public SubscriptionUpdateParams getSubscriptionUpdateParams() {
        return subscriptionUpdateParams;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private SkuDetails skuDetails;
        private SubscriptionUpdateParams subscriptionUpdateParams;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams params) {
            this.subscriptionUpdateParams = params;
            return this;
        }

        public BillingFlowParams build() {
            if (skuDetails == null) {
                throw new IllegalArgumentException("SkuDetails must be provided.");
            }
            BillingFlowParams params = new BillingFlowParams();
            params.skuDetails = skuDetails;
            params.subscriptionUpdateParams = subscriptionUpdateParams;
            return params;
        }
    }

    public static class SubscriptionUpdateParams {
        private String oldSkuPurchaseToken;
        private int replaceSkusProrationMode;

        public String getOldSkuPurchaseToken() {
            return oldSkuPurchaseToken;
        }

        public int getReplaceSkusProrationMode() {
            return replaceSkusProrationMode;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private String oldSkuPurchaseToken;
            private int replaceSkusProrationMode;

            public Builder setOldSkuPurchaseToken(String purchaseToken) {
                this.oldSkuPurchaseToken = purchaseToken;
                return this;
            }

            public Builder setReplaceSkusProrationMode(int prorationMode) {
                this.replaceSkusProrationMode = prorationMode;
                return this;
            }

            public SubscriptionUpdateParams build() {
                SubscriptionUpdateParams params = new SubscriptionUpdateParams();
                params.oldSkuPurchaseToken = oldSkuPurchaseToken;
                params.replaceSkusProrationMode = replaceSkusProrationMode;
                return params;
            }
        }
    }

    public static final class ProrationMode {
        public static final int UNKNOWN_SUBSCRIPTION_UPGRADE_DOWNGRADE_POLICY = 0;
        public static final int IMMEDIATE_WITH_TIME_PRORATION = 1;
        public static final int IMMEDIATE_AND_CHARGE_PRORATED_PRICE = 2;
        public static final int IMMEDIATE_WITHOUT_PRORATION = 3;
        public static final int DEFERRED = 4;
        public static final int IMMEDIATE_AND_CHARGE_FULL_PRICE = 5;

        private ProrationMode() {
        }
    }
}
