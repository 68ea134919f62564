/*
 * Binds the medium_rectangle_view layout: a LinearLayout root with one child LinearLayout, both
 * kept. Besides its own inflate path, bind here is called on included views by
 * FragmentReportNewBinding and FragmentSettingsBinding, so each included view must contain the
 * child id.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class MediumRectangleViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mediumRectangleView;

  private MediumRectangleViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout mediumRectangleView) {
    this.rootView = rootView;
    this.mediumRectangleView = mediumRectangleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediumRectangleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumRectangleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.medium_rectangle_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumRectangleViewBinding bind(@NonNull View rootView) {
    // With a single required child, the lookup throws directly instead of using a labeled block.
    int id = R.id.medium_rectangle_view;
    LinearLayout mediumRectangleView = ViewBindings.findChildViewById(rootView, id);
    if (mediumRectangleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      // The message carries the full resource name of medium_rectangle_view, so a failure from a
      // nested bind names this id rather than the outer one.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new MediumRectangleViewBinding((LinearLayout) rootView, mediumRectangleView);
  }
}
