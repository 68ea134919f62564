/*
 * Binds the dialog_layout_category_old layout: inflate builds the tree under a LinearLayout root
 * and passes it to bind. bind fetches three text views, a category list and a close image by id
 * and keeps them in final fields. Callers read those fields once bind has returned, and a missing
 * view makes bind throw instead.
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

public final class DialogLayoutCategoryOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cardAll;

  @NonNull
  public final TextView cardExpoanse;

  @NonNull
  public final TextView cardIncome;

  @NonNull
  public final RecyclerView categoryList;

  @NonNull
  public final ImageView imvClose;

  private DialogLayoutCategoryOldBinding(@NonNull LinearLayout rootView, @NonNull TextView cardAll,
      @NonNull TextView cardExpoanse, @NonNull TextView cardIncome,
      @NonNull RecyclerView categoryList, @NonNull ImageView imvClose) {
    this.rootView = rootView;
    this.cardAll = cardAll;
    this.cardExpoanse = cardExpoanse;
    this.cardIncome = cardIncome;
    this.categoryList = categoryList;
    this.imvClose = imvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutCategoryOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutCategoryOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; when attachToParent is true the root is added by hand
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_layout_category_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutCategoryOldBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Each lookup must succeed before the next one runs, so the exception names only the first
    // missing id in the order card_all, card_expoanse, card_income, category_list, imv_close.
    missingId: {
      id = R.id.card_all;
      TextView cardAll = ViewBindings.findChildViewById(rootView, id);
      if (cardAll == null) {
        break missingId;
      }

      id = R.id.card_expoanse;
      TextView cardExpoanse = ViewBindings.findChildViewById(rootView, id);
      if (cardExpoanse == null) {
        break missingId;
      }

      id = R.id.card_income;
      TextView cardIncome = ViewBindings.findChildViewById(rootView, id);
      if (cardIncome == null) {
        break missingId;
      }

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

      // The root must be a LinearLayout; a different root type throws ClassCastException here.
      return new DialogLayoutCategoryOldBinding((LinearLayout) rootView, cardAll, cardExpoanse,
          cardIncome, categoryList, imvClose);
    }
    // Converts the failing numeric id into its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
