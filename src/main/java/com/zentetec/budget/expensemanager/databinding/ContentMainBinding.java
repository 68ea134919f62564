/*
 * Binds the content_main layout: a FrameLayout named container and an included layout wrapped in
 * AdviewLayoutBinding, both under a LinearLayout root. bind checks container first, then the
 * include, and builds the binding only when both are present.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class ContentMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * A nested binding for the included layout, so its inner views are reached through this field.
   */
  @NonNull
  public final AdviewLayoutBinding llAdviewLayout;

  private ContentMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout container,
      @NonNull AdviewLayoutBinding llAdviewLayout) {
    this.rootView = rootView;
    this.container = container;
    this.llAdviewLayout = llAdviewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind is handed the inflated root; attaching, if requested, happens on the
    // next lines.
    View root = inflater.inflate(R.layout.content_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.llAdviewLayout;
      View llAdviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (llAdviewLayout == null) {
        break missingId;
      }
      // The view handed over is the include's own root as found by its id in this layout; its
      // inner views are resolved by AdviewLayoutBinding.
      AdviewLayoutBinding binding_llAdviewLayout = AdviewLayoutBinding.bind(llAdviewLayout);

      // The cast requires content_main's root element to be a LinearLayout.
      return new ContentMainBinding((LinearLayout) rootView, container, binding_llAdviewLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
