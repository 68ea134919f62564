/*
 * Binds the medium_rectangle_view_with_corners layout, a LinearLayout root and one child
 * LinearLayout. The inflate overloads create the tree and pass it to bind, which requires the
 * child with id medium_rectangle_view. The plain and without-corner bindings look up the same id,
 * so each resolves it inside its own layout.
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

public final class MediumRectangleViewWithCornersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mediumRectangleView;

  private MediumRectangleViewWithCornersBinding(@NonNull LinearLayout rootView,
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
  public static MediumRectangleViewWithCornersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediumRectangleViewWithCornersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout parameters but not attached, so the root reaches bind;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.medium_rectangle_view_with_corners, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediumRectangleViewWithCornersBinding bind(@NonNull View rootView) {
    int id = R.id.medium_rectangle_view;
    LinearLayout mediumRectangleView = ViewBindings.findChildViewById(rootView, id);
    if (mediumRectangleView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException when the root is not a LinearLayout, after the child was found.
    return new MediumRectangleViewWithCornersBinding((LinearLayout) rootView, mediumRectangleView);
  }
}
