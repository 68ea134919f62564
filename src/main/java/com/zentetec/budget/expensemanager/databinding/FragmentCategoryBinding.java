/*
 * Binds the fragment_category layout into a holder for two recycler lists, a floating action
 * button and two text views. inflate builds the tree under a LinearLayout root and hands it to
 * bind. bind looks up each child by id in a fixed order and stores it in a final field for callers
 * to read. On the first missing id it throws a NullPointerException instead of returning.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zentetec.budget.expensemanager.R;

public final class FragmentCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final FloatingActionButton fabAddCat;

  @NonNull
  public final RecyclerView incomeCategoryList;

  @NonNull
  public final TextView txtExpanse;

  @NonNull
  public final TextView txtIncome;

  private FragmentCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView categoryList, @NonNull FloatingActionButton fabAddCat,
      @NonNull RecyclerView incomeCategoryList, @NonNull TextView txtExpanse,
      @NonNull TextView txtIncome) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.fabAddCat = fabAddCat;
    this.incomeCategoryList = incomeCategoryList;
    this.txtExpanse = txtExpanse;
    this.txtIncome = txtIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with a null parent: the root gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a given parent still
    // supplies layout params; the addView below attaches only on request and fails if the parent
    // is null.
    View root = inflater.inflate(R.layout.fragment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // For example, if category_list and fab_add_cat are found but income_category_list is missing,
    // id ends as R.id.income_category_list, the two text views are never searched, and the message
    // names that list.
    missingId: {
      id = R.id.category_list;
      RecyclerView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.fab_add_cat;
      FloatingActionButton fabAddCat = ViewBindings.findChildViewById(rootView, id);
      if (fabAddCat == null) {
        break missingId;
      }

      id = R.id.income_category_list;
      RecyclerView incomeCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (incomeCategoryList == null) {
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

      // The root must be a LinearLayout for this cast to succeed; any other root type throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentCategoryBinding((LinearLayout) rootView, categoryList, fabAddCat,
          incomeCategoryList, txtExpanse, txtIncome);
    }
    // Reached only after a break, so id holds the failed lookup, which getResourceName turns into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
