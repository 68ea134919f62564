/*
 * Logging helpers that share one tag. They write to the Android log only in debug or outside
 * production, and print to standard output in test-debug mode. With the current AppEnvironment
 * flags (production, not debug, not test), every method writes nothing. largeLog splits long text
 * into 4000-character chunks, and logMap writes map entries between separator lines through e.
 */
package com.zentetec.budget.expensemanager.utils

object AppLog {
    const val TAG = "ExpenseManager:"

    @JvmStatic
    fun e(message: String?) {
        // A null message is logged as an empty string.
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction()) {
            android.util.Log.e(TAG, message ?: "")
        }
        if (AppEnvironment.isTestDebug()) {
            println(message)
        }
    }

    /**
     * Despite its own name, l logs at error level, exactly like e.
     */
    @JvmStatic
    fun l(message: String?) {
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction()) {
            android.util.Log.e(TAG, message ?: "")
        }
        if (AppEnvironment.isTestDebug()) {
            println(message)
        }
    }

    @JvmStatic
    fun i(message: String?) {
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction()) {
            android.util.Log.i(TAG, message ?: "")
        }
        if (AppEnvironment.isTestDebug()) {
            println(message)
        }
    }

    @JvmStatic
    fun v(message: String?) {
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction()) {
            android.util.Log.v(TAG, message ?: "")
        }
        if (AppEnvironment.isTestDebug()) {
            println(message)
        }
    }

    @JvmStatic
    fun largeLog(tag: String, content: String) {
        if (AppTextUtils.isTextNullOrEmpty(content)) return
        // Unlike the other methods, this needs both debug and non-production (&& rather than ||)
        // before it writes to the Android log.
        if (AppEnvironment.isDebug() && !AppEnvironment.isProduction()) {
            val length = content.length
            if (length > 500000) {
                android.util.Log.w(
                    "===Warning===",
                    "====Ignoring Very Large String=== $length"
                )
                return
            }
            // Log in chunks of 4000 characters
            if (length > 4000) {
                android.util.Log.e(tag, content.substring(0, 4000))
                largeLog(tag, content.substring(4000))
            } else {
                android.util.Log.e(tag, content)
            }
        }
        if (AppEnvironment.isTestDebug()) {
            println(content)
        }
    }


    @JvmStatic
    fun logMap(map: Map<String, String>) {
        if (map.isEmpty()) return
        // The same three flags gate e itself, so this outer check only skips building the lines
        // when nothing would be written.
        if (AppEnvironment.isDebug() || !AppEnvironment.isProduction() || AppEnvironment.isTestDebug()) {
            e("---- ---- ---- ----")
            for ((key, value) in map.entries) {
                e("$key:$value")
            }
            e("---- ---- ---- ----")
        }

    }
}
