/*
 * Callback that asks an implementer to reload, passing a flag.
 */
package com.zentetec.budget.expensemanager.utils

interface FragmentReload {
    fun reload(reload: Boolean)
}
