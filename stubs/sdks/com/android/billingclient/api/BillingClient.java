// Stand-in for Google Play Billing (com.android.billingclient.api). Play Billing is not rebuilt here:
// the store offers the products of the catalogue file that a run names (system property
// "playstore.catalog") and answers unpaid (no purchases) unless a test itself sets a purchase through
// PlayStoreStandIn. Only the members this app calls.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Connects on the first try and answers every call from PlayStoreStandIn, posting callbacks on the
 * main thread; unlike Play, it never reports a lost connection and shows no purchase screen.
 */
public abstract class BillingClient {

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public abstract boolean isReady();

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void endConnection();

    public abstract BillingResult isFeatureSupported(String feature);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void queryPurchasesAsync(String skuType, PurchasesResponseListener listener);

    public abstract void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener);

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchasesEnabled;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            pendingPurchasesEnabled = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchasesEnabled) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new StandInBillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
        public static final String SUBSCRIPTIONS_UPDATE = "subscriptionsUpdate";

        private FeatureType() {
        }
    }

    /** The client of this stand-in: it reads what PlayStoreStandIn holds and answers on the main thread. */
    private static final class StandInBillingClient extends BillingClient {
        private final PurchasesUpdatedListener purchasesUpdatedListener;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private boolean connected;

        StandInBillingClient(PurchasesUpdatedListener listener) {
            this.purchasesUpdatedListener = listener;
        }

        private static BillingResult result(int code, String message) {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
        }

        private BillingResult disconnected() {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Client is not connected.");
        }

        @Override
        public boolean isReady() {
            return connected;
        }

        @Override
        public void startConnection(final BillingClientStateListener listener) {
            connected = true;
            mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
        }

        @Override
        public void endConnection() {
            connected = false;
        }

        @Override
        public BillingResult isFeatureSupported(String feature) {
            if (!connected) {
                return disconnected();
            }
            // Any feature other than these two gets FEATURE_NOT_SUPPORTED here, whatever the
            // device's Play Store supports.
            return FeatureType.SUBSCRIPTIONS.equals(feature) || FeatureType.SUBSCRIPTIONS_UPDATE.equals(feature)
                    ? result(BillingResponseCode.OK, "")
                    : result(BillingResponseCode.FEATURE_NOT_SUPPORTED, "Feature " + feature + " is not supported.");
        }

        @Override
        public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
            if (!connected) {
                return disconnected();
            }
            // No purchase screen appears and the activity and subscription update params are
            // ignored; the flow is canceled unless a test set a purchase for this product, and on
            // success every owned purchase is reported, not just the new one.
            String sku = params.getSkuDetails().getSku();
            if (PlayStoreStandIn.findProduct(sku) == null) {
                return result(BillingResponseCode.ITEM_UNAVAILABLE, "Item " + sku + " is not offered.");
            }
            final Purchase purchase = PlayStoreStandIn.takePurchaseFor(sku);
            mainHandler.post(() -> {
                if (purchase == null) {
                    purchasesUpdatedListener.onPurchasesUpdated(
                            result(BillingResponseCode.USER_CANCELED, "The purchase was not made."), null);
                } else {
                    purchasesUpdatedListener.onPurchasesUpdated(
                            result(BillingResponseCode.OK, ""), PlayStoreStandIn.ownedPurchases());
                }
            });
            return result(BillingResponseCode.OK, "");
        }

        @Override
        public void queryPurchasesAsync(final String skuType, final PurchasesResponseListener listener) {
            if (!connected) {
                final BillingResult notConnected = disconnected();
                mainHandler.post(() -> listener.onQueryPurchasesResponse(notConnected, new ArrayList<>()));
                return;
            }
            // skuType is ignored here, so every owned purchase comes back, where Play returns only
            // those of the asked type.
            final List<Purchase> owned = PlayStoreStandIn.ownedPurchases();
            mainHandler.post(() -> listener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), owned));
        }

        @Override
        public void querySkuDetailsAsync(SkuDetailsParams params, final SkuDetailsResponseListener listener) {
            if (!connected) {
                final BillingResult notConnected = disconnected();
                mainHandler.post(() -> listener.onSkuDetailsResponse(notConnected, null));
                return;
            }
            final List<SkuDetails> found = new ArrayList<>();
            for (String sku : params.getSkusList()) {
                SkuDetails details = PlayStoreStandIn.findProduct(sku);
                if (details != null && params.getSkuType().equals(details.getType())) {
                    found.add(details);
                }
            }
            mainHandler.post(() -> listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), found));
        }
    }
}
