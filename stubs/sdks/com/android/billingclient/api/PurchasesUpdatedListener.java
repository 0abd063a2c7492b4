// Stand-in for Google Play Billing (com.android.billingclient.api). Play Billing is not rebuilt here:
// the stand-in answers unpaid (no products, no purchases) unless a test itself sets products or a
// purchase through PlayStoreStandIn. Only the members this app calls.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
