package com.zentetec.budget.expensemanager.indexablelistview.util;

/**
 * The test the currency list's A-Z sections use.
 */
public class StringMatcher {

    /**
     * True when value begins with keyword, ignoring case.
     */
    public static boolean match(String value, String keyword) {
        if (value == null || keyword == null) {
            return false;
        }
        return value.toLowerCase().startsWith(keyword.toLowerCase());
    }
}
