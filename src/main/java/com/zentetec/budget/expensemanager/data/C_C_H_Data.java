package com.zentetec.budget.expensemanager.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Currency;
import java.util.Locale;

/**
 * The currency table and the currency list built from it. country_code, country_name and
 * country_icon are parallel arrays: entry i of each describes the same currency.
 */
public class C_C_H_Data {

    /**
     * ISO 4217 codes of every currency the platform knows, in code order.
     */
    public static final String[] country_code;

    /**
     * English name of the currency at the same index.
     */
    public static final String[] country_name;

    /**
     * Image resource id for the same index. No currency images are bundled, so every entry is 0,
     * which leaves an ImageView empty.
     */
    public static final int[] country_icon;

    /**
     * The list the currency screens show. It starts empty and is filled once the rates fetch
     * succeeds, or restored from the saved JSON.
     */
    public static ArrayList<Currency_Data> All_Currency_ArrayList = new ArrayList<>();

    /**
     * The last list built by a successful fetch; a screen falls back to it when
     * All_Currency_ArrayList is empty.
     */
    public static ArrayList<Currency_Data> All_Currency_ArrayList_Copy = new ArrayList<>();

    static {
        ArrayList<Currency> currencies = new ArrayList<>(Currency.getAvailableCurrencies());
        Collections.sort(currencies, new Comparator<Currency>() {
            @Override
            public int compare(Currency c1, Currency c2) {
                return c1.getCurrencyCode().compareTo(c2.getCurrencyCode());
            }
        });

        country_code = new String[currencies.size()];
        country_name = new String[currencies.size()];
        country_icon = new int[currencies.size()];
        for (int i = 0; i < currencies.size(); i++) {
            country_code[i] = currencies.get(i).getCurrencyCode();
            country_name[i] = currencies.get(i).getDisplayName(Locale.ENGLISH);
        }
    }
}
