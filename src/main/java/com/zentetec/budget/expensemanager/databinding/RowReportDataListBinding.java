/*
 * Binds a report list row that shows one expense: a card view plus text views for currency,
 * amount, category, date, description and payment mode. inflate builds
 * R.layout.row_report_data_list and passes the tree to bind. bind looks up seven children in a
 * fixed order and either returns an instance holding all of them or throws a NullPointerException
 * naming the first one missing. The fields are public and final, so callers read and write the
 * views directly after a single bind.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class RowReportDataListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView txtCurrencyType;

  @NonNull
  public final TextView txtExpenseAmt;

  @NonNull
  public final TextView txtExpenseCat;

  @NonNull
  public final TextView txtExpenseDate;

  @NonNull
  public final TextView txtExpenseDesc;

  @NonNull
  public final TextView txtPaymentMode;

  /**
   * Private, so instances come only from bind, which ensures every argument was found; the
   * parameter order matches the order of the field declarations.
   */
  private RowReportDataListBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull TextView txtCurrencyType, @NonNull TextView txtExpenseAmt,
      @NonNull TextView txtExpenseCat, @NonNull TextView txtExpenseDate,
      @NonNull TextView txtExpenseDesc, @NonNull TextView txtPaymentMode) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.txtCurrencyType = txtCurrencyType;
    this.txtExpenseAmt = txtExpenseAmt;
    this.txtExpenseCat = txtExpenseCat;
    this.txtExpenseDate = txtExpenseDate;
    this.txtExpenseDesc = txtExpenseDesc;
    this.txtPaymentMode = txtPaymentMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowReportDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowReportDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params from parent; addView then
    // attaches it only when asked, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.row_report_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowReportDataListBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single failure exit: each null check breaks out with id set to
    // the view just looked up, and the code after the block turns that id into the message.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.txt_currency_type;
      TextView txtCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyType == null) {
        break missingId;
      }

      // If card_view and txt_currency_type exist but txt_expense_amt does not, the break here
      // leaves id equal to R.id.txt_expense_amt, and the later lookups are never made.
      id = R.id.txt_expense_amt;
      TextView txtExpenseAmt = ViewBindings.findChildViewById(rootView, id);
      if (txtExpenseAmt == null) {
        break missingId;
      }

      id = R.id.txt_expense_cat;
      TextView txtExpenseCat = ViewBindings.findChildViewById(rootView, id);
      if (txtExpenseCat == null) {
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

      id = R.id.txt_payment_mode;
      TextView txtPaymentMode = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentMode == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null views.
      return new RowReportDataListBinding((LinearLayout) rootView, cardView, txtCurrencyType,
          txtExpenseAmt, txtExpenseCat, txtExpenseDate, txtExpenseDesc, txtPaymentMode);
    }
    // getResourceName gives the full "package:type/entry" name, for example
    // com.zentetec.budget.expensemanager:id/txt_payment_mode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
