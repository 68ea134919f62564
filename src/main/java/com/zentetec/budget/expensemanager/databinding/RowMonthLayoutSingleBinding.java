/*
 * Binds a single month row that adds a category image and its background container to the month
 * fields; the root LinearLayout doubles as llMonth, and both text views are AppCompatTextView.
 * inflate turns R.layout.row_month_layout_single into a view tree. bind resolves the four child
 * views in the order img_cat, llCatBg, txt_total_balance, txt_year, and stops at the first one
 * that is absent.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class RowMonthLayoutSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final LinearLayout llCatBg;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final AppCompatTextView txtTotalBalance;

  @NonNull
  public final AppCompatTextView txtYear;

  private RowMonthLayoutSingleBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgCat,
      @NonNull LinearLayout llCatBg, @NonNull LinearLayout llMonth,
      @NonNull AppCompatTextView txtTotalBalance, @NonNull AppCompatTextView txtYear) {
    this.rootView = rootView;
    this.imgCat = imgCat;
    this.llCatBg = llCatBg;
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
  public static RowMonthLayoutSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMonthLayoutSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; attaching is left to addView, so bind
    // receives the same created view in either case.
    View root = inflater.inflate(R.layout.row_month_layout_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMonthLayoutSingleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on break the code after the block formats that id;
    // if img_cat is found but llCatBg is not, the message names llCatBg.
    missingId: {
      id = R.id.img_cat;
      ImageView imgCat = ViewBindings.findChildViewById(rootView, id);
      if (imgCat == null) {
        break missingId;
      }

      id = R.id.llCatBg;
      LinearLayout llCatBg = ViewBindings.findChildViewById(rootView, id);
      if (llCatBg == null) {
        break missingId;
      }

      // The root serves as llMonth; this cast, like the one in the constructor call, fails with
      // ClassCastException if the root is of another type.
      LinearLayout llMonth = (LinearLayout) rootView;

      id = R.id.txt_total_balance;
      // findChildViewById is generic, so its result is cast to AppCompatTextView on assignment; a
      // view with this ID of another type throws ClassCastException instead of yielding null.
      AppCompatTextView txtTotalBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalBalance == null) {
        break missingId;
      }

      id = R.id.txt_year;
      AppCompatTextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      return new RowMonthLayoutSingleBinding((LinearLayout) rootView, imgCat, llCatBg, llMonth,
          txtTotalBalance, txtYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
