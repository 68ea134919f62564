/*
 * Wraps the fragment_home layout in an object with public final fields for its required views: a
 * card, a RecyclerView, a floating action button, a filter image, a month row and a set of text
 * views. The inflate overloads inflate the layout and pass the root to bind, and bind can also be
 * called on an existing root. bind checks the ids in a fixed order and creates the object only if
 * none is missing; otherwise it throws a NullPointerException naming the first absent id. Once
 * built, the fields do not change.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zentetec.budget.expensemanager.R;

/**
 * Instances exist only through bind, so a caller holding one can use any field without a null
 * check.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The LinearLayout type here matches the cast in bind and is the type getRoot exposes.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * Only the list view itself is stored; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView expensesList;

  @NonNull
  public final FloatingActionButton fabAddExpenses;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final LinearLayout llMonth;

  @NonNull
  public final TextView tvWelcome;

  @NonNull
  public final TextView txtCurrTy1;

  @NonNull
  public final TextView txtCurrTy2;

  @NonNull
  public final TextView txtCurrTy3;

  @NonNull
  public final TextView txtExpanse;

  @NonNull
  public final TextView txtIncome;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtNoData;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalName;

  /**
   * Private; bind is its sole caller and has already verified that every view it passes is
   * non-null.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull RecyclerView expensesList, @NonNull FloatingActionButton fabAddExpenses,
      @NonNull ImageView ivFilter, @NonNull LinearLayout llMonth, @NonNull TextView tvWelcome,
      @NonNull TextView txtCurrTy1, @NonNull TextView txtCurrTy2, @NonNull TextView txtCurrTy3,
      @NonNull TextView txtExpanse, @NonNull TextView txtIncome, @NonNull TextView txtMonth,
      @NonNull TextView txtNoData, @NonNull TextView txtTotal, @NonNull TextView txtTotalName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.expensesList = expensesList;
    this.fabAddExpenses = fabAddExpenses;
    this.ivFilter = ivFilter;
    this.llMonth = llMonth;
    this.tvWelcome = tvWelcome;
    this.txtCurrTy1 = txtCurrTy1;
    this.txtCurrTy2 = txtCurrTy2;
    this.txtCurrTy3 = txtCurrTy3;
    this.txtExpanse = txtExpanse;
    this.txtIncome = txtIncome;
    this.txtMonth = txtMonth;
    this.txtNoData = txtNoData;
    this.txtTotal = txtTotal;
    this.txtTotalName = txtTotalName;
  }

  /**
   * Returns the same object that was given to bind, narrowed to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root's layout attributes are not
   * resolved against any container.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachment is left to the check below, so the
    // view is never added twice.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Calling with attachToParent true and a null parent fails at addView, so a parent must be
    // supplied in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout whose descendants hold all fifteen required ids, or bind
   * throws.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null one jumps past the return to the error path
    // below.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.expensesList;
      RecyclerView expensesList = ViewBindings.findChildViewById(rootView, id);
      if (expensesList == null) {
        break missingId;
      }

      id = R.id.fabAddExpenses;
      FloatingActionButton fabAddExpenses = ViewBindings.findChildViewById(rootView, id);
      if (fabAddExpenses == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.ll_month;
      LinearLayout llMonth = ViewBindings.findChildViewById(rootView, id);
      if (llMonth == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The three txt_curr_ty views are looked up separately, so a layout with fewer of them fails
      // at the first missing one.
      id = R.id.txt_curr_ty_1;
      TextView txtCurrTy1 = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrTy1 == null) {
        break missingId;
      }

      id = R.id.txt_curr_ty_2;
      TextView txtCurrTy2 = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrTy2 == null) {
        break missingId;
      }

      id = R.id.txt_curr_ty_3;
      TextView txtCurrTy3 = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrTy3 == null) {
        break missingId;
      }

      id = R.id.txt_expanse;
      TextView txtExpanse = ViewBindings.findChildViewById(rootView, id);
      if (txtExpanse == null) {
        break missingId;
      }

      id = R.id.txt_income;
      TextView txtIncome = ViewBindings.findChildViewById(rootView, id);
      if (txtIncome == null) {
        break missingId;
      }

      id = R.id.txt_month;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      TextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_total_name;
      TextView txtTotalName = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalName == null) {
        break missingId;
      }

      // Runs only when all fifteen lookups succeeded; the cast adds one more requirement, that the
      // root be a LinearLayout.
      return new FragmentHomeBinding((LinearLayout) rootView, cardView, expensesList,
          fabAddExpenses, ivFilter, llMonth, tvWelcome, txtCurrTy1, txtCurrTy2, txtCurrTy3,
          txtExpanse, txtIncome, txtMonth, txtNoData, txtTotal, txtTotalName);
    }
    // Example: if txt_no_data is missing, the twelve earlier lookups pass, id holds
    // R.id.txt_no_data, and the message names that entry as package:id/txt_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
