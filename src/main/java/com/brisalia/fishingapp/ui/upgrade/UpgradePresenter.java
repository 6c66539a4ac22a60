/*
 * Wraps Play billing for the single in-app product PREMIUM_SKU. The billing client is built lazily
 * with this object as its purchase listener, so results of purchaseUpgrade come back through
 * onPurchasesUpdated, while restorePurchases checks the owned purchases synchronously. Both paths
 * end in premiumFrom, the one place that writes the premium flag to UserSession.
 */
package com.brisalia.fishingapp.ui.upgrade;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.brisalia.fishingapp.R;
import com.brisalia.fishingapp.data.UserSession;

import java.util.List;

import javax.inject.Inject;

/**
 * Buys the premium upgrade through Play billing and restores it from the owned purchases. Only a
 * purchase that the store reports as made sets the user premium.
 */
public class UpgradePresenter implements PurchasesUpdatedListener {

    /**
     * Must match the product id in the store, since both the purchase flow and the match in
     * premiumFrom use it.
     */
    public static final String PREMIUM_SKU = "premium_upgrade";

    /**
     * Needed both to build the billing client and to launch the flow and show toasts.
     */
    @Inject
    AppCompatActivity activity;
    @Inject
    UserSession userSession;

    /**
     * Created on first use by billingClient(); read it only through that method.
     */
    private BillingClient billingClient;

    @Inject
    public UpgradePresenter() {
    }

    /**
     * Lazy creation lets the activity be injected first. Registering this object as listener
     * routes every purchase update to onPurchasesUpdated.
     */
    private BillingClient billingClient() {
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(activity).setListener(this).build();
        }
        return billingClient;
    }

    public void restorePurchases() {
        // Only in-app purchases are queried; a response other than OK leaves the premium flag
        // untouched.
        Purchase.PurchasesResult result = billingClient().queryPurchases(BillingClient.SkuType.INAPP);
        if (result.getResponseCode() == BillingClient.BillingResponse.OK) {
            premiumFrom(result.getPurchasesList());
        }
    }

    public void purchaseUpgrade() {
        // The result does not come back here; it arrives later in onPurchasesUpdated.
        billingClient().launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setSku(PREMIUM_SKU)
                .setType(BillingClient.SkuType.INAPP)
                .build());
    }

    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // The response code is checked first, so for a non-OK code premiumFrom is never called and
        // premium is not set; a cancelled purchase therefore shows the failure toast.
        boolean bought = responseCode == BillingClient.BillingResponse.OK && premiumFrom(purchases);
        Toast.makeText(activity, bought ? R.string.upgrade_done : R.string.upgrade_failed, Toast.LENGTH_LONG).show();
    }

    /**
     * Returns on the first purchase with the premium id, so duplicates set the flag once; a null
     * or empty list returns false and writes nothing.
     */
    private boolean premiumFrom(List<Purchase> purchases) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (PREMIUM_SKU.equals(purchase.getSku())) {
                    userSession.setUserIsPremium(true);
                    return true;
                }
            }
        }
        return false;
    }
}
