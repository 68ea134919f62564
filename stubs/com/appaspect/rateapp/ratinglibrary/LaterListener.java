// Stand-in for the AppAspect rating dialog: called when the user picks "Later" in RateAppPopUp.
package com.appaspect.rateapp.ratinglibrary;

public interface LaterListener {

    void onLater();
}
