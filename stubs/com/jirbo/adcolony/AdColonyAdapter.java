// Stand-in for the legacy AdColony AdMob adapter: only names the adapter that network extras are
// for. No mediation runs in this build.
package com.jirbo.adcolony;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class AdColonyAdapter implements MediationExtrasReceiver {
}
