// Stand-in for Google Play Billing (com.android.billingclient.api). Play Billing is not rebuilt here:
// the store offers the products of the catalogue file that a run names (system property
// "playstore.catalog") and answers unpaid (no purchases) unless a test itself sets a purchase through
// PlayStoreStandIn. Only the members this app calls.
package com.android.billingclient.api;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The store's catalogue and the test-only purchase hooks of the Play Billing stand-in. The catalogue
 * is the JSON file named by {@link #CATALOG_PROPERTY} (the API server stand-in's seed form: "plans",
 * each with "products" that carry "mobile_product_id", "duration" and the store's "price",
 * "price_amount_micros" and "price_currency_code"); without one the store offers nothing. The user
 * owns nothing, so every purchase flow ends unpaid, unless a test makes the next purchase of a
 * product succeed with {@link #completeNextPurchase}.
 */
public final class PlayStoreStandIn {
    /** The setting that names the catalogue file. */
    public static final String CATALOG_PROPERTY = "playstore.catalog";

    private static final Map<String, Purchase> nextPurchases = new HashMap<>();
    private static final List<Purchase> owned = new ArrayList<>();
    private static final List<String> opened = new ArrayList<>();

    private PlayStoreStandIn() {
    }

    /** Test only: the next billing flow for the purchase's product ends with this purchase. */
    public static synchronized void completeNextPurchase(Purchase purchase) {
        for (String sku : purchase.getSkus()) {
            nextPurchases.put(sku, purchase);
        }
    }

    /** Test only: the products whose purchase the app opened, oldest first. */
    public static synchronized List<String> openedPurchases() {
        return new ArrayList<>(opened);
    }

    /** Test only: back to an unpaid user who opened no purchase. */
    public static synchronized void reset() {
        nextPurchases.clear();
        owned.clear();
        opened.clear();
    }

    /** The catalogue's product with this id and a price, as Play describes it; null when none. */
    static synchronized SkuDetails findProduct(String sku) {
        String path = System.getProperty(CATALOG_PROPERTY);
        if (path == null) {
            return null;
        }
        try {
            JSONArray plans = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), "UTF-8")).optJSONArray("plans");
            for (int i = 0; plans != null && i < plans.length(); i++) {
                JSONObject plan = plans.getJSONObject(i);
                JSONArray products = plan.optJSONArray("products");
                for (int j = 0; products != null && j < products.length(); j++) {
                    JSONObject product = products.getJSONObject(j);
                    if (sku.equals(product.optString("mobile_product_id")) && product.has("price")) {
                        return new SkuDetails(new JSONObject()
                                .put("productId", sku)
                                .put("type", BillingClient.SkuType.SUBS)
                                .put("title", plan.optString("dropbox_plan_name"))
                                .put("description", plan.optString("mobile_plan_description"))
                                .put("price", product.getString("price"))
                                .put("price_amount_micros", product.optLong("price_amount_micros"))
                                .put("price_currency_code", product.optString("price_currency_code"))
                                .put("subscriptionPeriod", "1_YEAR".equals(product.optString("duration")) ? "P1Y" : "P1M")
                                .toString());
                    }
                }
            }
            return null;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Play store catalogue " + path + " can't be read", e);
        }
    }

    static synchronized Purchase takePurchaseFor(String sku) {
        opened.add(sku);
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
