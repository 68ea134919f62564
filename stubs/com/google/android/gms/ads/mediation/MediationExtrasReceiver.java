// Stand-in for Google Mobile Ads: marks a mediation adapter class that takes network extras in an
// AdRequest. No mediation runs in this build.
package com.google.android.gms.ads.mediation;

public interface MediationExtrasReceiver {
}
