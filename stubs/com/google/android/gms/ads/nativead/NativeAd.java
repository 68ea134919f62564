// Stand-in for Google Mobile Ads: a loaded native ad and its assets. No ad ever fills in this
// build, so no instance ever exists.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class NativeAd {

    public abstract void destroy();

    @NonNull
    public abstract List<Image> getImages();

    // The text assets and the icon may be null. They are left unannotated so that Kotlin callers
    // can hand them on as written.
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public abstract String getPrice();

    public abstract String getStore();

    public abstract Image getIcon();

    public abstract static class Image {

        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(@NonNull NativeAd nativeAd);
    }
}
