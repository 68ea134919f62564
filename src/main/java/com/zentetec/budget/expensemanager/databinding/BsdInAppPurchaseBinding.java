/*
 * Binds the in-app purchase sheet: bind looks up four required TextViews under a LinearLayout root
 * and keeps them in final fields, and both inflate overloads end in bind. A missing view stops the
 * lookup and throws a NullPointerException naming that view's resource.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

/**
 * Binding for R.layout.bsd_in_app_purchase with four required TextViews. The root must be a LinearLayout.
 */
public final class BsdInAppPurchaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtLifetimePrice;

  @NonNull
  public final TextView txtNotNow;

  @NonNull
  public final TextView txtPurchase;

  @NonNull
  public final TextView txtRestore;

  private BsdInAppPurchaseBinding(@NonNull LinearLayout rootView, @NonNull TextView txtLifetimePrice, @NonNull TextView txtNotNow, @NonNull TextView txtPurchase, @NonNull TextView txtRestore) {
    this.rootView = rootView;
    this.txtLifetimePrice = txtLifetimePrice;
    this.txtNotNow = txtNotNow;
    this.txtPurchase = txtPurchase;
    this.txtRestore = txtRestore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdInAppPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and then added by hand, so parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bsd_in_app_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdInAppPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so after a break it names the first missing view;
    // the lookups run in field order, e.g. if txt_not_now and txt_restore are both absent,
    // txt_not_now is the one reported.
    missingId: {
      id = R.id.txt_lifetime_price;
      TextView txtLifetimePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLifetimePrice == null) {
        break missingId;
      }

      id = R.id.txt_not_now;
      TextView txtNotNow = ViewBindings.findChildViewById(rootView, id);
      if (txtNotNow == null) {
        break missingId;
      }

      id = R.id.txt_purchase;
      TextView txtPurchase = ViewBindings.findChildViewById(rootView, id);
      if (txtPurchase == null) {
        break missingId;
      }

      id = R.id.txt_restore;
      TextView txtRestore = ViewBindings.findChildViewById(rootView, id);
      if (txtRestore == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new BsdInAppPurchaseBinding((LinearLayout) rootView, txtLifetimePrice, txtNotNow, txtPurchase, txtRestore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
