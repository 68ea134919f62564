package com.zentetec.budget.expensemanager.utils

/**
 * Null-safe checks for text. Empty means no characters; blank text counts as present.
 */
object AppTextUtils {

    @JvmStatic
    fun isTextNullOrEmpty(text: String?): Boolean {
        return text == null || text.isEmpty()
    }

    @JvmStatic
    fun isNotNullOrEmptyText(text: String?): Boolean {
        return !isTextNullOrEmpty(text)
    }
}
