// Stand-in for Play Billing: details of a product on sale. This billing stand-in finds no product,
// so nothing here implements it; it is the type the callers read.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface ProductDetails {

    @Nullable
    OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails();

    @Nullable
    List<SubscriptionOfferDetails> getSubscriptionOfferDetails();

    interface OneTimePurchaseOfferDetails {

        @NonNull
        String getFormattedPrice();

        @NonNull
        String getPriceCurrencyCode();
    }

    interface SubscriptionOfferDetails {

        @NonNull
        String getOfferToken();
    }
}
