// Stand-in for the AppLovin AdMob adapter: only names the adapter that network extras are for. No
// mediation runs in this build.
package com.applovin.mediation;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

public class ApplovinAdapter implements MediationExtrasReceiver {
}
