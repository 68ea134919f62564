// Stand-in for the AppAspect rating dialog: called when the user picks "No thanks" in RateAppPopUp.
package com.appaspect.rateapp.ratinglibrary;

public interface NoThanksListener {

    void onNoThanks();
}
