/*
 * Binds a category list row made of a CardView, the category image and name, a delete icon and
 * delete text, and a separate background LinearLayout. Both inflate overloads end in bind, which
 * resolves seven children by id in a fixed order and throws at the first one missing. Only a
 * complete set reaches the private constructor, together with the root cast to LinearLayout, so no
 * field of a returned binding is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class RowCategoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A CardView here although the same id is a LinearLayout in RowCategoryExpanseIncomeListBinding.
   * The layout decides the type, and bind's assignment throws ClassCastException if the two
   * disagree.
   */
  @NonNull
  public final CardView cardCategory;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final LinearLayout llCatBg;

  @NonNull
  public final TextView txtCatName;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final LinearLayout viewBackground;

  private RowCategoryListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardCategory,
      @NonNull ImageView deleteIcon, @NonNull ImageView imgCat, @NonNull LinearLayout llCatBg,
      @NonNull TextView txtCatName, @NonNull TextView txtDelete,
      @NonNull LinearLayout viewBackground) {
    this.rootView = rootView;
    this.cardCategory = cardCategory;
    this.deleteIcon = deleteIcon;
    this.imgCat = imgCat;
    this.llCatBg = llCatBg;
    this.txtCatName = txtCatName;
    this.txtDelete = txtDelete;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, so attachToParent true with a null parent makes
    // addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.row_category_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which names the missing view.
    int id;
    missingId: {
      // Lookups stop at the first null: with card_category present but delete_icon absent, id
      // holds R.id.delete_icon and the five remaining lookups are skipped.
      id = R.id.card_category;
      CardView cardCategory = ViewBindings.findChildViewById(rootView, id);
      if (cardCategory == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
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

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.view_background;
      LinearLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // The root is cast only after all seven children are found, so a missing child is reported
      // before a non-LinearLayout root could raise ClassCastException.
      return new RowCategoryListBinding((LinearLayout) rootView, cardCategory, deleteIcon, imgCat,
          llCatBg, txtCatName, txtDelete, viewBackground);
    }
    // Reached only through a break, and the message names the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
