// Stand-in for Firebase App Check: the type of a provider factory given to
// FirebaseAppCheck.installAppCheckProviderFactory. No tokens are ever made.
package com.google.firebase.appcheck;

public interface AppCheckProviderFactory {
}
