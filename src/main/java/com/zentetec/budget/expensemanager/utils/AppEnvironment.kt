/*
 * Fixed flags reporting production, non-debug and non-test mode; AppLog reads them to decide
 * whether to log.
 */
package com.zentetec.budget.expensemanager.utils

object AppEnvironment {

    @JvmStatic
    fun isDebug(): Boolean {
        return false
    }

    @JvmStatic
    fun isProduction(): Boolean {
        return true
    }

    fun isTestDebug(): Boolean {
        return false
    }
}
