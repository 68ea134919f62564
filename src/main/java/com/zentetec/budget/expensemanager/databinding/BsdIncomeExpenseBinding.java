/*
 * Wraps one inflated bsd_income_expense layout and exposes its twenty named child views as final
 * fields, so callers reach them without repeated lookups. Both inflate overloads inflate the
 * layout unattached and pass the resulting root to bind. bind finds every required child under
 * that root and only then calls the private constructor. A binding therefore exists only when all
 * twenty views were found; one missing view aborts with an exception that names it.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.zentetec.budget.expensemanager.R;

/**
 * Every field is final and set once in the constructor, so an instance stays tied to the view tree
 * it was built from; inflating again needs a new binding.
 */
public final class BsdIncomeExpenseBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot; it is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * None of the public view fields is ever null, because bind will not build an instance while any
   * of them is missing.
   */
  @NonNull
  public final AppCompatTextView btnSaveExpense;

  @NonNull
  public final CardView crdGameZop;

  @NonNull
  public final EditText edtExpenseDesc;

  @NonNull
  public final EditText edtTodayExpense;

  @NonNull
  public final ImageView imvCat;

  @NonNull
  public final ImageView imvGamezopBanner;

  @NonNull
  public final ImageView imvPMode;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llExpenceDate;

  @NonNull
  public final ScrollView scrlView;

  /**
   * bind casts the found view to MaterialSpinner, so the layout must declare that class at this id
   * and the next, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final MaterialSpinner spinnerCatList;

  @NonNull
  public final MaterialSpinner spinnerPaymentModeList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpanseDate;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodayExpanse;

  @NonNull
  public final TextView txtCurrency;

  @NonNull
  public final TextView txtExpanse;

  @NonNull
  public final TextView txtExpenseDate;

  @NonNull
  public final TextView txtIncome;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private BsdIncomeExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnSaveExpense, @NonNull CardView crdGameZop,
      @NonNull EditText edtExpenseDesc, @NonNull EditText edtTodayExpense,
      @NonNull ImageView imvCat, @NonNull ImageView imvGamezopBanner, @NonNull ImageView imvPMode,
      @NonNull ImageView ivClose, @NonNull LinearLayout llExpenceDate, @NonNull ScrollView scrlView,
      @NonNull MaterialSpinner spinnerCatList, @NonNull MaterialSpinner spinnerPaymentModeList,
      @NonNull TextView tvDesc, @NonNull TextView tvExpanseDate, @NonNull TextView tvTitle,
      @NonNull TextView tvTodayExpanse, @NonNull TextView txtCurrency, @NonNull TextView txtExpanse,
      @NonNull TextView txtExpenseDate, @NonNull TextView txtIncome) {
    this.rootView = rootView;
    this.btnSaveExpense = btnSaveExpense;
    this.crdGameZop = crdGameZop;
    this.edtExpenseDesc = edtExpenseDesc;
    this.edtTodayExpense = edtTodayExpense;
    this.imvCat = imvCat;
    this.imvGamezopBanner = imvGamezopBanner;
    this.imvPMode = imvPMode;
    this.ivClose = ivClose;
    this.llExpenceDate = llExpenceDate;
    this.scrlView = scrlView;
    this.spinnerCatList = spinnerCatList;
    this.spinnerPaymentModeList = spinnerPaymentModeList;
    this.tvDesc = tvDesc;
    this.tvExpanseDate = tvExpanseDate;
    this.tvTitle = tvTitle;
    this.tvTodayExpanse = tvTodayExpanse;
    this.txtCurrency = txtCurrency;
    this.txtExpanse = txtExpanse;
    this.txtExpenseDate = txtExpenseDate;
    this.txtIncome = txtIncome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdIncomeExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params for, so the root
    // element's layout attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsdIncomeExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when attachToParent is true, because an attaching inflate
    // returns the parent rather than the new root; parent only supplies layout params, and
    // attaching is done by hand below so bind receives the inflated root.
    View root = inflater.inflate(R.layout.bsd_income_expense, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdIncomeExpenseBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The lookups run in a fixed order and id is overwritten before each one, so when a lookup
    // fails, id still holds that view's id for the code after the block. For example, if
    // btn_save_expense is found but crdGameZop is not, the break leaves id set to the crdGameZop
    // id.
    missingId: {
      id = R.id.btn_save_expense;
      // findChildViewById searches beneath rootView for a view with this id and returns it typed
      // as the variable's declared class.
      AppCompatTextView btnSaveExpense = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveExpense == null) {
        break missingId;
      }

      id = R.id.crdGameZop;
      CardView crdGameZop = ViewBindings.findChildViewById(rootView, id);
      if (crdGameZop == null) {
        break missingId;
      }

      id = R.id.edt_expense_desc;
      EditText edtExpenseDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtExpenseDesc == null) {
        break missingId;
      }

      id = R.id.edt_today_expense;
      EditText edtTodayExpense = ViewBindings.findChildViewById(rootView, id);
      if (edtTodayExpense == null) {
        break missingId;
      }

      id = R.id.imv_cat;
      ImageView imvCat = ViewBindings.findChildViewById(rootView, id);
      if (imvCat == null) {
        break missingId;
      }

      id = R.id.imvGamezopBanner;
      ImageView imvGamezopBanner = ViewBindings.findChildViewById(rootView, id);
      if (imvGamezopBanner == null) {
        break missingId;
      }

      id = R.id.imv_p_mode;
      ImageView imvPMode = ViewBindings.findChildViewById(rootView, id);
      if (imvPMode == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_expence_date;
      LinearLayout llExpenceDate = ViewBindings.findChildViewById(rootView, id);
      if (llExpenceDate == null) {
        break missingId;
      }

      id = R.id.scrl_view;
      ScrollView scrlView = ViewBindings.findChildViewById(rootView, id);
      if (scrlView == null) {
        break missingId;
      }

      id = R.id.spinner_cat_list;
      MaterialSpinner spinnerCatList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCatList == null) {
        break missingId;
      }

      id = R.id.spinner_payment_mode_list;
      MaterialSpinner spinnerPaymentModeList = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentModeList == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_expanse_date;
      TextView tvExpanseDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpanseDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_today_expanse;
      TextView tvTodayExpanse = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayExpanse == null) {
        break missingId;
      }

      id = R.id.txt_currency;
      TextView txtCurrency = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrency == null) {
        break missingId;
      }

      id = R.id.txt_expanse;
      TextView txtExpanse = ViewBindings.findChildViewById(rootView, id);
      if (txtExpanse == null) {
        break missingId;
      }

      id = R.id.txt_expense_date;
      TextView txtExpenseDate = ViewBindings.findChildViewById(rootView, id);
      if (txtExpenseDate == null) {
        break missingId;
      }

      id = R.id.txt_income;
      TextView txtIncome = ViewBindings.findChildViewById(rootView, id);
      if (txtIncome == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast requires the layout's root
      // element to be a LinearLayout.
      return new BsdIncomeExpenseBinding((LinearLayout) rootView, btnSaveExpense, crdGameZop,
          edtExpenseDesc, edtTodayExpense, imvCat, imvGamezopBanner, imvPMode, ivClose,
          llExpenceDate, scrlView, spinnerCatList, spinnerPaymentModeList, tvDesc, tvExpanseDate,
          tvTitle, tvTodayExpanse, txtCurrency, txtExpanse, txtExpenseDate, txtIncome);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry, so
    // the message ends in, for example, id/crdGameZop. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws here rather than returning null, which keeps its @NonNull return true for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
