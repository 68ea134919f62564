package com.zentetec.budget.expensemanager.utils

import android.content.Context
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils
import java.text.DecimalFormat
import java.util.Currency

class CommonUtils {
    companion object {

        /**
         * Formats an amount given as text (a stored amount or String.valueOf of a double, e.g.
         * "1500.0" or "1.0E7") with two decimals and the symbol of the currency chosen in
         * Settings, e.g. "$1,500.00". The screens show the currency code next to it themselves.
         * Text that is not a number comes back unchanged after the symbol.
         */
        @JvmStatic
        fun getAmountWithCurrencySymbol(context: Context?, amount: String?): String {
            val value = amount?.trim()?.toDoubleOrNull()
            val text = if (value != null) DecimalFormat("#,##0.00").format(value) else amount ?: ""
            val symbol = getCurrencySymbol(context)
            // A symbol made of letters, such as "Rs" or "CHF", is kept apart from the digits.
            return if (symbol.isNotEmpty() && symbol.last().isLetter()) "$symbol $text" else symbol + text
        }

        /**
         * The symbol Settings stored with the currency. Before any choice only the default code
         * "USD" is known, so the symbol is looked up from the code.
         */
        private fun getCurrencySymbol(context: Context?): String {
            val prefs = if (context != null) SharedPreferenceUtils.getInstance(context) else SharedPreferenceUtils.ft_SharedPreference
            val code = prefs?.getString(SharedPreferenceUtils.KEY_SELECTED_CURRENCY, "USD") ?: "USD"
            val symbol = prefs?.getString(SharedPreferenceUtils.KEY_SELECTED_CURRENCY_SYMBOL, "") ?: ""
            if (symbol.isNotEmpty()) {
                return symbol
            }
            return try {
                Currency.getInstance(code).symbol
            } catch (e: Exception) {
                code
            }
        }
    }
}
