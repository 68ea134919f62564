package com.android.billingclient.api;

import org.json.JSONException;

/** Test-only door to the billing stand-in's held purchases: the app itself never makes a purchase paid. */
public final class HeldPurchases {
    private HeldPurchases() {
    }

    public static void hold(String originalJson, String signature) throws JSONException {
        BillingClient.heldPurchases.add(new Purchase(originalJson, signature));
    }

    public static void clear() {
        BillingClient.heldPurchases.clear();
    }
}
