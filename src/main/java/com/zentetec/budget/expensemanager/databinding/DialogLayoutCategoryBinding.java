/*
 * Binds the dialog_layout_category layout, whose root is a LinearLayout, into a holder with a
 * category list, a close image and five text views. inflate creates the tree and calls bind, which
 * looks up each child by id in a fixed order and stores the results in final fields. Callers use
 * the fields to attach an adapter to the list and to react to the all, income, expense, apply and
 * clear text views. bind throws a NullPointerException naming the first id it cannot find.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class DialogLayoutCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ImageView imvClose;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvApplyFilter;

  @NonNull
  public final TextView tvClrFilter;

  @NonNull
  public final TextView tvExpense;

  @NonNull
  public final TextView tvIncome;

  private DialogLayoutCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull ImageView imvClose, @NonNull TextView tvAll,
      @NonNull TextView tvApplyFilter, @NonNull TextView tvClrFilter, @NonNull TextView tvExpense,
      @NonNull TextView tvIncome) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.imvClose = imvClose;
    this.tvAll = tvAll;
    this.tvApplyFilter = tvApplyFilter;
    this.tvClrFilter = tvClrFilter;
    this.tvExpense = tvExpense;
    this.tvIncome = tvIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a detached inflate: there is no parent to supply layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself; attaching happens only through the
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_layout_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // For example, if category_list, imv_close and tvAll are present but tvApplyFilter is missing,
    // id ends as R.id.tvApplyFilter and the three earlier lookups are discarded.
    missingId: {
      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.imv_close;
      ImageView imvClose = ViewBindings.findChildViewById(rootView, id);
      if (imvClose == null) {
        break missingId;
      }

      id = R.id.tvAll;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tvApplyFilter;
      TextView tvApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyFilter == null) {
        break missingId;
      }

      id = R.id.tvClrFilter;
      TextView tvClrFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvClrFilter == null) {
        break missingId;
      }

      id = R.id.tvExpense;
      TextView tvExpense = ViewBindings.findChildViewById(rootView, id);
      if (tvExpense == null) {
        break missingId;
      }

      id = R.id.tvIncome;
      TextView tvIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvIncome == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root, matching the type of the rootView field.
      return new DialogLayoutCategoryBinding((LinearLayout) rootView, categoryList, imvClose, tvAll,
          tvApplyFilter, tvClrFilter, tvExpense, tvIncome);
    }
    // Only reached through a break, so id always holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
