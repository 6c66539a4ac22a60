// Stand-in for Play billing's Purchase (a billing service, not rebuilt).
package com.android.billingclient.api;

import java.util.List;

/**
 * Holds only a SKU. The library's Purchase is built from the purchase's JSON and signature and
 * also gives its token, order id and purchase time.
 */
public final class Purchase {
    private final String sku;

    Purchase(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public static final class PurchasesResult {
        private final int responseCode;
        private final List<Purchase> purchases;

        PurchasesResult(int responseCode, List<Purchase> purchases) {
            this.responseCode = responseCode;
            this.purchases = purchases;
        }

        public int getResponseCode() {
            return responseCode;
        }

        public List<Purchase> getPurchasesList() {
            return purchases;
        }
    }
}
