// Stand-in for the User Messaging Platform: the consent form's dismissal listener. There is no
// consent form in this build; the listener hears a dismissal with no error.
package com.google.android.ump;

import androidx.annotation.Nullable;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {

        void onConsentFormDismissed(@Nullable FormError formError);
    }
}
