/*
 * Binds an expense row whose LinearLayout root holds a CardView, a category image and name,
 * currency, amount, date, description, header date, footer and payment mode. bind takes the root
 * itself as cardCategory, then looks up the ten other children by id in a fixed order and throws
 * at the first one missing, naming its resource. It has no llCatBg container, and unlike
 * RowHomeDataListBinding it looks up a card_view child. Only when every lookup succeeds does the
 * private constructor run, so no field of a returned binding is null.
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

public final class RowHomeDataListOldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind stores the cast root in both fields.
   */
  @NonNull
  public final LinearLayout cardCategory;

  /**
   * The only child here that is typed as a CardView, and its lookup comes first in bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imgCat;

  @NonNull
  public final TextView txtCatName;

  @NonNull
  public final TextView txtCurrencyType;

  @NonNull
  public final TextView txtExpenseAmt;

  @NonNull
  public final TextView txtExpenseDate;

  @NonNull
  public final TextView txtExpenseDesc;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtHeaderDate;

  @NonNull
  public final TextView txtPaymentMode;

  private RowHomeDataListOldBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cardCategory, @NonNull CardView cardView, @NonNull ImageView imgCat,
      @NonNull TextView txtCatName, @NonNull TextView txtCurrencyType,
      @NonNull TextView txtExpenseAmt, @NonNull TextView txtExpenseDate,
      @NonNull TextView txtExpenseDesc, @NonNull TextView txtFooter,
      @NonNull TextView txtHeaderDate, @NonNull TextView txtPaymentMode) {
    this.rootView = rootView;
    this.cardCategory = cardCategory;
    this.cardView = cardView;
    this.imgCat = imgCat;
    this.txtCatName = txtCatName;
    this.txtCurrencyType = txtCurrencyType;
    this.txtExpenseAmt = txtExpenseAmt;
    this.txtExpenseDate = txtExpenseDate;
    this.txtExpenseDesc = txtExpenseDesc;
    this.txtFooter = txtFooter;
    this.txtHeaderDate = txtHeaderDate;
    this.txtPaymentMode = txtPaymentMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeDataListOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeDataListOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching happens below, so attachToParent true
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.row_home_data_list_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeDataListOldBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which names the missing view.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before missing children are reported.
      LinearLayout cardCategory = (LinearLayout) rootView;

      // Lookups stop at the first null: if card_view is missing, id holds R.id.card_view and none
      // of the nine other lookups run, and if only txt_footer is missing, the two after it are
      // skipped.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.img_cat;
      ImageView imgCat = ViewBindings.findChildViewById(rootView, id);
      if (imgCat == null) {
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

      id = R.id.txt_expense_amt;
      TextView txtExpenseAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtExpenseAmt == null) {
        break missingId;
      }

      id = R.id.txt_expense_date;
      TextView txtExpenseDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpenseDate == null) {
        break missingId;
      }

      id = R.id.txt_expense_desc;
      TextView txtExpenseDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtExpenseDesc == null) {
        break missingId;
      }

      id = R.id.txt_footer;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txt_header_date;
      TextView txtHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderDate == null) {
        break missingId;
      }

      id = R.id.txt_payment_mode;
      TextView txtPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMode == null) {
        break missingId;
      }

      // The first two arguments are the same cast root, and all ten looked-up children are
      // non-null by this point.
      return new RowHomeDataListOldBinding((LinearLayout) rootView, cardCategory, cardView, imgCat,
          txtCatName, txtCurrencyType, txtExpenseAmt, txtExpenseDate, txtExpenseDesc, txtFooter,
          txtHeaderDate, txtPaymentMode);
    }
    // Reached only through a break, and getResourceName turns the stored id into the name shown in
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
