// Stand-in for the Midori currency picker: a DialogFragment listing the currencies the JDK knows,
// sorted by name, one "name (code) symbol" row each; a tap hands that currency to the listener.
package com.mynameismidori.currencypicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Currency;
import java.util.List;

public class CurrencyPicker extends DialogFragment {

    private static final String ARG_TITLE = "title";

    private CurrencyPickerListener listener;

    public static CurrencyPicker newInstance(String title) {
        CurrencyPicker picker = new CurrencyPicker();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        picker.setArguments(args);
        return picker;
    }

    public void setListener(CurrencyPickerListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        List<Currency> currencies = new ArrayList<>(Currency.getAvailableCurrencies());
        currencies.sort(Comparator.comparing(Currency::getDisplayName));
        String[] rows = new String[currencies.size()];
        for (int i = 0; i < rows.length; i++) {
            Currency currency = currencies.get(i);
            rows[i] = currency.getDisplayName() + " (" + currency.getCurrencyCode() + ") "
                    + currency.getSymbol();
        }
        return new AlertDialog.Builder(requireContext())
                .setTitle(requireArguments().getString(ARG_TITLE))
                .setItems(rows, (dialog, position) -> {
                    Currency currency = currencies.get(position);
                    if (listener != null) {
                        // This stub has no flag images, so it always passes "" and 0 for the flag
                        // arguments. The library picker passes the picked currency's flag.
                        listener.onSelectCurrency(currency.getDisplayName(),
                                currency.getCurrencyCode(), currency.getSymbol(), "", 0, position);
                    }
                })
                .create();
    }
}
