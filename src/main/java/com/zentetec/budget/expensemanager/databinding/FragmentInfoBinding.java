/*
 * Wraps the fragment_info layout in an object with public final fields for its required views:
 * eight LinearLayout rows, a further LinearLayout container and two AppCompatTextViews. The
 * inflate overloads inflate the layout and pass its root to bind, which finds each id in a fixed
 * order. bind returns a new instance once all eleven views are found; the first missing one causes
 * a NullPointerException whose message holds its resource name. The fields are final and are set
 * once, in the private constructor.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

/**
 * Obtainable only from bind, which has found every required view before the constructor runs.
 */
public final class FragmentInfoBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout to match bind's cast, so getRoot needs no further conversion.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContactUS;

  @NonNull
  public final LinearLayout llFollowUsOnInstagram;

  @NonNull
  public final LinearLayout llFollowUsOnTwitter;

  @NonNull
  public final LinearLayout llLikeUsOnFacebook;

  @NonNull
  public final LinearLayout llMoreApps;

  @NonNull
  public final LinearLayout llRateThisApp;

  @NonNull
  public final LinearLayout llShareApp;

  @NonNull
  public final LinearLayout llVisitOurWebsite;

  /**
   * Held as a plain LinearLayout, not a nested binding, so any views inside it must be found by
   * the caller.
   */
  @NonNull
  public final LinearLayout mediumRectangleViewHome;

  @NonNull
  public final AppCompatTextView txtAppVersion;

  @NonNull
  public final AppCompatTextView txtPrivacy;

  /**
   * Private; bind supplies every argument after its own null checks.
   */
  private FragmentInfoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContactUS,
      @NonNull LinearLayout llFollowUsOnInstagram, @NonNull LinearLayout llFollowUsOnTwitter,
      @NonNull LinearLayout llLikeUsOnFacebook, @NonNull LinearLayout llMoreApps,
      @NonNull LinearLayout llRateThisApp, @NonNull LinearLayout llShareApp,
      @NonNull LinearLayout llVisitOurWebsite, @NonNull LinearLayout mediumRectangleViewHome,
      @NonNull AppCompatTextView txtAppVersion, @NonNull AppCompatTextView txtPrivacy) {
    this.rootView = rootView;
    this.llContactUS = llContactUS;
    this.llFollowUsOnInstagram = llFollowUsOnInstagram;
    this.llFollowUsOnTwitter = llFollowUsOnTwitter;
    this.llLikeUsOnFacebook = llLikeUsOnFacebook;
    this.llMoreApps = llMoreApps;
    this.llRateThisApp = llRateThisApp;
    this.llShareApp = llShareApp;
    this.llVisitOurWebsite = llVisitOurWebsite;
    this.mediumRectangleViewHome = mediumRectangleViewHome;
    this.txtAppVersion = txtAppVersion;
    this.txtPrivacy = txtPrivacy;
  }

  /**
   * Narrows the interface's View return type to LinearLayout for callers.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so nothing is attached and the root's layout attributes are not
   * turned into params.
   */
  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is set to false here whatever the argument, and is handled by the check below so
    // the view is not added twice.
    View root = inflater.inflate(R.layout.fragment_info, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can rebind an already inflated root, provided it is a LinearLayout and holds all eleven ids
   * beneath it.
   */
  @NonNull
  public static FragmentInfoBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out of this block at the first null lookup skips the return and reaches the error
    // path below.
    missingId: {
      id = R.id.ll_ContactUS;
      LinearLayout llContactUS = ViewBindings.findChildViewById(rootView, id);
      if (llContactUS == null) {
        break missingId;
      }

      id = R.id.ll_follow_us_on_instagram;
      LinearLayout llFollowUsOnInstagram = ViewBindings.findChildViewById(rootView, id);
      if (llFollowUsOnInstagram == null) {
        break missingId;
      }

      id = R.id.ll_follow_us_on_twitter;
      LinearLayout llFollowUsOnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (llFollowUsOnTwitter == null) {
        break missingId;
      }

      id = R.id.ll_like_us_on_facebook;
      LinearLayout llLikeUsOnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (llLikeUsOnFacebook == null) {
        break missingId;
      }

      id = R.id.ll_More_Apps;
      LinearLayout llMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (llMoreApps == null) {
        break missingId;
      }

      id = R.id.ll_Rate_This_App;
      LinearLayout llRateThisApp = ViewBindings.findChildViewById(rootView, id);
      if (llRateThisApp == null) {
        break missingId;
      }

      id = R.id.ll_Share_App;
      LinearLayout llShareApp = ViewBindings.findChildViewById(rootView, id);
      if (llShareApp == null) {
        break missingId;
      }

      id = R.id.ll_visit_our_website;
      LinearLayout llVisitOurWebsite = ViewBindings.findChildViewById(rootView, id);
      if (llVisitOurWebsite == null) {
        break missingId;
      }

      id = R.id.medium_rectangle_view_home;
      LinearLayout mediumRectangleViewHome = ViewBindings.findChildViewById(rootView, id);
      if (mediumRectangleViewHome == null) {
        break missingId;
      }

      id = R.id.txt_app_version;
      AppCompatTextView txtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (txtAppVersion == null) {
        break missingId;
      }

      id = R.id.txt_privacy;
      AppCompatTextView txtPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (txtPrivacy == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a LinearLayout still fails
      // here with ClassCastException.
      return new FragmentInfoBinding((LinearLayout) rootView, llContactUS, llFollowUsOnInstagram,
          llFollowUsOnTwitter, llLikeUsOnFacebook, llMoreApps, llRateThisApp, llShareApp,
          llVisitOurWebsite, mediumRectangleViewHome, txtAppVersion, txtPrivacy);
    }
    // Example: if txt_app_version is absent, ten lookups pass, id holds R.id.txt_app_version, and
    // the message names it in package:id/txt_app_version form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
