package com.zentetec.budget.expensemanager.InAppBilling;

import java.util.ArrayList;
import java.util.List;

/**
 * Purchases owned by the user, as a billing query found them: none here.
 */
public class Inventory {

    public List<Object> getAllPurchases() {
        return new ArrayList<>();
    }
}
