/*
 * Binds a single year row that has only the root LinearLayout, exposed again as llMonth, and a
 * year text view. inflate builds R.layout.row_year_layout_single, and bind looks up txt_year
 * alone, which is the only lookup that can fail.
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

public final class RowYearLayoutSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final AppCompatTextView txtYear;

  private RowYearLayoutSingleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMonth,
      @NonNull AppCompatTextView txtYear) {
    this.rootView = rootView;
    this.llMonth = llMonth;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowYearLayoutSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowYearLayoutSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other row bindings, the inflater does not attach; addView does, and only when
    // attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.row_year_layout_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowYearLayoutSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast, not looked up, so a root of another type throws ClassCastException here
      // rather than the NullPointerException below.
      LinearLayout llMonth = (LinearLayout) rootView;

      id = R.id.txt_year;
      AppCompatTextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      return new RowYearLayoutSingleBinding((LinearLayout) rootView, llMonth, txtYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only when txt_year is absent, so the message always names txt_year.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
