// Stand-in for Google Play Billing 4.0.0's BillingFlowParams, whose parts only the served client reads: written from
// BillingManager's calls, it holds the product, the account and the purchase an upgrade replaces, which the billing
// stand-in's purchase flow reads.
package com.android.billingclient.api;

public class BillingFlowParams {

    public @interface ProrationMode {
        int IMMEDIATE_WITHOUT_PRORATION = 3;
    }

    final SkuDetails skuDetails;
    final String accountId, oldToken;

    private BillingFlowParams(Builder builder) {
        skuDetails = builder.skuDetails;
        accountId = builder.accountId;
        oldToken = builder.update == null ? null : builder.update.oldToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private SkuDetails skuDetails;
        private String accountId;
        private SubscriptionUpdateParams update;

        public Builder setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
            return this;
        }

        public Builder setObfuscatedAccountId(String accountId) {
            this.accountId = accountId;
            return this;
        }

        public Builder setSubscriptionUpdateParams(SubscriptionUpdateParams update) {
            this.update = update;
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams(this);
        }
    }

    public static class SubscriptionUpdateParams {
        final String oldToken;

        private SubscriptionUpdateParams(String oldToken) {
            this.oldToken = oldToken;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {
            private String oldToken;

            public Builder setOldSkuPurchaseToken(String oldToken) {
                this.oldToken = oldToken;
                return this;
            }

            /** Google Play settles the price between the plans; the purchase flow here charges nothing. */
            public Builder setReplaceSkusProrationMode(int mode) {
                return this;
            }

            public SubscriptionUpdateParams build() {
                return new SubscriptionUpdateParams(oldToken);
            }
        }
    }
}
