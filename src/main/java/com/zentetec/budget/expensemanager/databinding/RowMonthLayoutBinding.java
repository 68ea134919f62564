/*
 * Binds a month row whose root LinearLayout is exposed both as the root and as llMonth, together
 * with a total-balance text view and a year text view. inflate builds the tree from
 * R.layout.row_month_layout and passes it to bind, which throws an exception naming the first
 * required view it cannot find.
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

public final class RowMonthLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final TextView txtTotalBalance;

  @NonNull
  public final TextView txtYear;

  private RowMonthLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMonth,
      @NonNull TextView txtTotalBalance, @NonNull TextView txtYear) {
    this.rootView = rootView;
    this.llMonth = llMonth;
    this.txtTotalBalance = txtTotalBalance;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; when attachToParent is true the root is added
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.row_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMonthLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // llMonth is the root itself rather than a child, so it needs no lookup or null check;
      // llMonth and getRoot() return the same object.
      LinearLayout llMonth = (LinearLayout) rootView;

      id = R.id.txt_total_balance;
      TextView txtTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBalance == null) {
        break missingId;
      }

      id = R.id.txt_year;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      return new RowMonthLayoutBinding((LinearLayout) rootView, llMonth, txtTotalBalance, txtYear);
    }
    // Reached only via break, with id still set to the lookup that returned null; for example,
    // R.id.txt_year when txt_total_balance was found but txt_year was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
