/*
 * Binds a category row holding amount, category name, currency, date and payment mode text views,
 * a category image and two LinearLayout containers. Both inflate overloads end in bind, which
 * looks up eight children in a fixed order and throws at the first missing one, naming its
 * resource. Only when all are found does it cast the root to LinearLayout and build the binding,
 * so no field of a returned binding is null. The fields are public and final, so callers set text
 * and images on them directly.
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

public final class RowCategoryExpanseIncomeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a LinearLayout here, while the same id is a CardView in RowCategoryListBinding. The
   * lookup's generic result is cast on assignment, so a view of another type under this id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout cardCategory;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final LinearLayout llCatBg;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtCatName;

  @NonNull
  public final TextView txtCurrencyType;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtPaymentMode;

  private RowCategoryExpanseIncomeListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardCategory, @NonNull ImageView imgCat, @NonNull LinearLayout llCatBg,
      @NonNull TextView txtAmount, @NonNull TextView txtCatName, @NonNull TextView txtCurrencyType,
      @NonNull TextView txtDate, @NonNull TextView txtPaymentMode) {
    this.rootView = rootView;
    this.cardCategory = cardCategory;
    this.imgCat = imgCat;
    this.llCatBg = llCatBg;
    this.txtAmount = txtAmount;
    this.txtCatName = txtCatName;
    this.txtCurrencyType = txtCurrencyType;
    this.txtDate = txtDate;
    this.txtPaymentMode = txtPaymentMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCategoryExpanseIncomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCategoryExpanseIncomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below, so attachToParent true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.row_category_expanse_income_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCategoryExpanseIncomeListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which names the missing view.
    int id;
    missingId: {
      // Lookups stop at the first null: with card_category and img_cat found but llCatBg missing,
      // id holds R.id.llCatBg and the five later ids are never searched.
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

      id = R.id.txt_amount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txt_cat_name;
      TextView txtCatName = ViewBindings.findChildViewById(rootView, id);
      if (txtCatName == null) {
        break missingId;
      }

      id = R.id.txt_currency_type;
      TextView txtCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyType == null) {
        break missingId;
      }

      id = R.id.txt_date;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_payment_mode;
      TextView txtPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMode == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeed, so a missing child is reported
      // before a non-LinearLayout root could raise ClassCastException.
      return new RowCategoryExpanseIncomeListBinding((LinearLayout) rootView, cardCategory, imgCat,
          llCatBg, txtAmount, txtCatName, txtCurrencyType, txtDate, txtPaymentMode);
    }
    // Reached only through a break, and the resource name of the failing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
