/*
 * Holds typed references into a new-category list row: a card container, the category image, its
 * background layout and the name text view. inflate builds R.layout.row_new_category_list, and
 * bind fills all four fields from the tree. bind throws a NullPointerException naming the first
 * missing ID, so a layout edit that drops or renames one of these IDs fails at bind time rather
 * than at a later field access.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class RowNewCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardCategory;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final LinearLayout llCatBg;

  @NonNull
  public final TextView txtCatName;

  private RowNewCategoryListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardCategory, @NonNull ImageView imgCat, @NonNull LinearLayout llCatBg,
      @NonNull TextView txtCatName) {
    this.rootView = rootView;
    this.cardCategory = cardCategory;
    this.imgCat = imgCat;
    this.llCatBg = llCatBg;
    this.txtCatName = txtCatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowNewCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowNewCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added through parent.addView, which fails if parent is
    // null; with false the caller gets a detached view.
    View root = inflater.inflate(R.layout.row_new_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowNewCategoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike in the month layouts, card_category is looked up as a child, so it is a separate
      // view from the root even though both are LinearLayouts.
      id = R.id.card_category;
      LinearLayout cardCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardCategory == null) {
        break missingId;
      }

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

      id = R.id.txt_cat_name;
      TextView txtCatName = ViewBindings.findChildViewById(rootView, id);
      if (txtCatName == null) {
        break missingId;
      }

      // All four lookups succeeded at this point, so every public field is non-null as its
      // annotation states.
      return new RowNewCategoryListBinding((LinearLayout) rootView, cardCategory, imgCat, llCatBg,
          txtCatName);
    }
    // Converts the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
