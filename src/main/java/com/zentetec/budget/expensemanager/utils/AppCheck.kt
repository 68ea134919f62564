/*
 * Initializes Firebase and installs the Play Integrity App Check provider on an IO coroutine, and
 * does nothing when the context is null.
 */
package com.zentetec.budget.expensemanager.utils

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AppCheck {
    companion object {
        const val TAG = "AppCheck"
        fun setAppCheck(context: Context?) {
            if (context == null) return
            try {
                // The launch returns at once and setup finishes later on a background thread, so
                // App Check may not be installed yet when setAppCheck returns.
                CoroutineScope(Dispatchers.IO).launch {
                    FirebaseApp.initializeApp(context)
                    val firebaseAppCheck = FirebaseAppCheck.getInstance()
                    // The provider is installed after initializeApp, so getInstance has a default
                    // app to attach to.
                    firebaseAppCheck.installAppCheckProviderFactory(
                        PlayIntegrityAppCheckProviderFactory.getInstance()
                    )
                }
            } catch (e: Exception) {
                AppLog.e("$TAG PlayIntegrityAppCheckProviderFactory initializeApp $e")
            }
        }
    }
}
