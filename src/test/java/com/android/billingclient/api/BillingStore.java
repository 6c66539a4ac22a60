package com.android.billingclient.api;

/**
 * Test code only: puts a purchase into the billing stand-in's store, as a paid upgrade would.
 */
public final class BillingStore {

    private BillingStore() {
    }

    public static void own(String sku) {
        BillingClient.storePurchases.add(new Purchase(sku));
    }

    public static void clear() {
        BillingClient.storePurchases.clear();
    }
}
