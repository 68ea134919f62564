package com.zentetec.budget.expensemanager.data;

/**
 * One currency of the currency list. The list is saved as Gson JSON under
 * "All_Currency_json_ArrayList", so the field names are the JSON keys.
 */
public class Currency_Data {
    private String currency_full_name;

    /**
     * The currency code, e.g. "EUR".
     */
    private String name;

    /**
     * Image resource id; 0 shows no image.
     */
    private int currency_icon;

    /**
     * The quote key, "USD" followed by the code, e.g. "USDEUR".
     */
    private String symbol;

    public String getCurrency_full_name() {
        return currency_full_name;
    }

    public void setCurrency_full_name(String currency_full_name) {
        this.currency_full_name = currency_full_name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCurrency_icon() {
        return currency_icon;
    }

    public void setCurrency_icon(int currency_icon) {
        this.currency_icon = currency_icon;
    }

    public String getSymbol() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
