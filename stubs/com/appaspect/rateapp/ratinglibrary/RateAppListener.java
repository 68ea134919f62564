// Stand-in for the AppAspect rating dialog: called when the user picks "Rate" in RateAppPopUp.
package com.appaspect.rateapp.ratinglibrary;

public interface RateAppListener {

    void onRateApp();
}
