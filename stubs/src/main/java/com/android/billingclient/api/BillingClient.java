// Stand-in for Google Play Billing 4.0.0's BillingClient, whose served client finds no Play Store under Robolectric
// (the rest of the served library stays: results, parameters, SkuDetails and Purchase built from Google Play's JSON).
// Written from BillingManager's calls, it talks to Google Play's side, stubserver.GooglePlay: it connects at once,
// gives the details of the products asked for, lists and consumes the account's purchases, and its purchase flow
// ends unpaid. Results come on the main thread, as the served client gives them.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.GooglePlay;

public class BillingClient {

    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /**
     * Google Play's purchase screen: no one pays here, so it answers null, and the flow ends unfinished
     * (USER_CANCELED) with no purchase. Nothing in the app or in stubs/ sets it; a test alone may put in one that
     * pays, answering the purchase's JSON as Google Play gives it.
     */
    public static Checkout checkout = (sku, accountId) -> null;

    public interface Checkout {
        String pay(String sku, String accountId);
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener state) {
        main.post(() -> {
            ready = true;
            state.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener details) {
        List<SkuDetails> list = new ArrayList<>();
        try {
            for (String json : GooglePlay.products(params.getSkuType(), params.getSkusList())) list.add(new SkuDetails(json));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        main.post(() -> details.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), list));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        String paid = checkout.pay(params.skuDetails.getSku(), params.accountId);
        if (paid != null) GooglePlay.buy(paid, params.oldToken);
        List<Purchase> bought = paid == null ? null : Collections.singletonList(purchase(paid));
        main.post(() -> listener.onPurchasesUpdated(paid == null
                ? result(BillingResponseCode.USER_CANCELED, "The purchase was not completed") : result(BillingResponseCode.OK, ""), bought));
        return result(BillingResponseCode.OK, "");
    }

    public Purchase.PurchasesResult queryPurchases(String type) {
        List<Purchase> list = new ArrayList<>();
        for (String json : GooglePlay.purchases(type)) list.add(purchase(json));
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), list);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumed) {
        String token = params.getPurchaseToken();
        BillingResult result = GooglePlay.consume(token)
                ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase has this token");
        main.post(() -> consumed.onConsumeResponse(result, token));
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    private static Purchase purchase(String json) {
        try {
            return new Purchase(json, "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
