// Stand-in for Google Play Billing (com.android.billingclient.api). Play Billing is not rebuilt here:
// the store offers the products of the catalogue file that a run names (system property
// "playstore.catalog") and answers unpaid (no purchases) unless a test itself sets a purchase through
// PlayStoreStandIn. Only the members this app calls.
package com.android.billingclient.api;

/** The response code and debug message of a billing call. */
public final class BillingResult {
    private int responseCode;
    private String debugMessage = "";

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "Response Code: " + responseCode + ", Debug Message: " + debugMessage;
    }

    public static final class Builder {
        private int responseCode;
        private String debugMessage = "";

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        public BillingResult build() {
            BillingResult result = new BillingResult();
            result.responseCode = responseCode;
            result.debugMessage = debugMessage;
            return result;
        }
    }
}
