// Stand-in for Google Play Billing (com.android.billingclient.api). Play Billing is not rebuilt here:
// the stand-in answers unpaid (no products, no purchases) unless a test itself sets products or a
// purchase through PlayStoreStandIn. Only the members this app calls.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Test-only hooks of the Play Billing stand-in. Nothing in the app calls these: by default the store
 * offers no products and the user owns nothing, so every purchase flow ends unpaid. A test offers a
 * product with {@link #offerProduct} and makes the next purchase of it succeed with
 * {@link #completeNextPurchase}.
 */
public final class PlayStoreStandIn {
    private static final Map<String, SkuDetails> products = new HashMap<>();
    private static final Map<String, Purchase> nextPurchases = new HashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();

    private PlayStoreStandIn() {
    }

    /** Test only: lists a product in the store. */
    public static synchronized void offerProduct(SkuDetails details) {
        products.put(details.getSku(), details);
    }

    /** Test only: the next billing flow for the purchase's product ends with this purchase. */
    public static synchronized void completeNextPurchase(Purchase purchase) {
        for (String sku : purchase.getSkus()) {
            nextPurchases.put(sku, purchase);
        }
    }

    /** Test only: back to an empty store and an unpaid user. */
    public static synchronized void reset() {
        products.clear();
        nextPurchases.clear();
        owned.clear();
    }

    static synchronized SkuDetails findProduct(String sku) {
        return products.get(sku);
    }

    static synchronized Purchase takePurchaseFor(String sku) {
        Purchase purchase = nextPurchases.remove(sku);
        if (purchase != null) {
            owned.remove(purchase);
            owned.add(purchase);
        }
        return purchase;
    }

    static synchronized List<Purchase> ownedPurchases() {
        return new ArrayList<>(owned);
    }
}
