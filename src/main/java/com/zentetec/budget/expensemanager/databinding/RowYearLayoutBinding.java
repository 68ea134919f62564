/*
 * Binds a year row with a selection image view and a year text view, reusing the root LinearLayout
 * as llMonth. inflate builds R.layout.row_year_layout, and bind resolves ivSelect and txt_year,
 * throwing with the missing resource name if either is absent.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class RowYearLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final AppCompatTextView txtYear;

  private RowYearLayoutBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivSelect,
      @NonNull LinearLayout llMonth, @NonNull AppCompatTextView txtYear) {
    this.rootView = rootView;
    this.ivSelect = ivSelect;
    this.llMonth = llMonth;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowYearLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowYearLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the root is attached via parent.addView
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.row_year_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowYearLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivSelect is checked first, so when both ivSelect and txt_year are missing the message
      // names ivSelect.
      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      // No lookup is needed because llMonth is the root, so it is never the cause of the exception
      // below.
      LinearLayout llMonth = (LinearLayout) rootView;

      id = R.id.txt_year;
      AppCompatTextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      return new RowYearLayoutBinding((LinearLayout) rootView, ivSelect, llMonth, txtYear);
    }
    // id here is whichever of R.id.ivSelect or R.id.txt_year returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
