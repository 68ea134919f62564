// Stand-in for the Midori currency picker: the callback for a picked currency, with the six
// parameters SettingsFragment overrides (this stand-in has no flags: "" and 0 are passed for them).
package com.mynameismidori.currencypicker;

public interface CurrencyPickerListener {

    void onSelectCurrency(String name, String code, String symbol, String flagDrawableResID,
                          int flagId, int position);
}
