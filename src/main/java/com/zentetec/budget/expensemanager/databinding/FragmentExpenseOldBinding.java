/*
 * Wraps the fragment_expense_old layout in an object whose public final fields point at its
 * required views, so callers can use them without their own lookups. Either inflate overload
 * inflates the layout and passes the root to bind, or a caller can hand bind a root it already
 * holds. bind finds the required children by id in a fixed order and builds a nested
 * MediumRectangleViewBinding from one of them. It constructs the object only when every lookup
 * succeeds; the first missing id ends the call with a NullPointerException that names it.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.zentetec.budget.expensemanager.R;

/**
 * An instance can only come from bind, after each lookup has been checked, so none of the public
 * fields is null once it exists.
 */
public final class FragmentExpenseOldBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the supplied root to that type, which lets getRoot
   * return it without another cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSaveExpense;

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
  public final LinearLayout llExpenceDate;

  /**
   * Unlike its neighbours, this holds a binding for a nested layout rather than a View, so its
   * inner views are reached through that binding.
   */
  @NonNull
  public final MediumRectangleViewBinding llMediumRectangleView;

  @NonNull
  public final ScrollView scrlView;

  @NonNull
  public final MaterialSpinner spinnerCatList;

  @NonNull
  public final MaterialSpinner spinnerPaymentModeList;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpanseDate;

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
   * Private, so the sole caller is bind, which has already rejected any null argument before this
   * runs.
   */
  private FragmentExpenseOldBinding(@NonNull LinearLayout rootView, @NonNull Button btnSaveExpense,
      @NonNull CardView crdGameZop, @NonNull EditText edtExpenseDesc,
      @NonNull EditText edtTodayExpense, @NonNull ImageView imvCat,
      @NonNull ImageView imvGamezopBanner, @NonNull ImageView imvPMode,
      @NonNull LinearLayout llExpenceDate,
      @NonNull MediumRectangleViewBinding llMediumRectangleView, @NonNull ScrollView scrlView,
      @NonNull MaterialSpinner spinnerCatList,
      @NonNull MaterialSpinner spinnerPaymentModeList, @NonNull TextView tvDesc,
      @NonNull TextView tvExpanseDate, @NonNull TextView tvTodayExpanse,
      @NonNull TextView txtCurrency, @NonNull TextView txtExpanse, @NonNull TextView txtExpenseDate,
      @NonNull TextView txtIncome) {
    this.rootView = rootView;
    this.btnSaveExpense = btnSaveExpense;
    this.crdGameZop = crdGameZop;
    this.edtExpenseDesc = edtExpenseDesc;
    this.edtTodayExpense = edtTodayExpense;
    this.imvCat = imvCat;
    this.imvGamezopBanner = imvGamezopBanner;
    this.imvPMode = imvPMode;
    this.llExpenceDate = llExpenceDate;
    this.llMediumRectangleView = llMediumRectangleView;
    this.scrlView = scrlView;
    this.spinnerCatList = spinnerCatList;
    this.spinnerPaymentModeList = spinnerPaymentModeList;
    this.tvDesc = tvDesc;
    this.tvExpanseDate = tvExpanseDate;
    this.tvTodayExpanse = tvTodayExpanse;
    this.txtCurrency = txtCurrency;
    this.txtExpanse = txtExpanse;
    this.txtExpenseDate = txtExpenseDate;
    this.txtIncome = txtIncome;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use layout-specific
   * methods on the root directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to turn the root's layout attributes into
   * layout params.
   */
  @NonNull
  public static FragmentExpenseOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpenseOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false lets the inflater build layout params for that
    // parent's type, while the view is added below, so it is inserted at most once.
    View root = inflater.inflate(R.layout.fragment_expense_old, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry the required ids, such as one inflated elsewhere, but
   * it must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static FragmentExpenseOldBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block to the error path below; the block cannot end
    // normally because its last statement returns.
    missingId: {
      id = R.id.btn_save_expense;
      Button btnSaveExpense = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.ll_expence_date;
      LinearLayout llExpenceDate = ViewBindings.findChildViewById(rootView, id);
      if (llExpenceDate == null) {
        break missingId;
      }

      id = R.id.llMediumRectangleView;
      // Kept as a plain View because the binding stores only the nested binding built from it, not
      // the view itself.
      View llMediumRectangleView = ViewBindings.findChildViewById(rootView, id);
      if (llMediumRectangleView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises is reported
      // before a missing scrl_view or any later id.
      MediumRectangleViewBinding binding_llMediumRectangleView = MediumRectangleViewBinding.bind(llMediumRectangleView);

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

      // Reached only with every lookup non-null; a root of another type would still fail here with
      // ClassCastException even though all children were found.
      return new FragmentExpenseOldBinding((LinearLayout) rootView, btnSaveExpense, crdGameZop,
          edtExpenseDesc, edtTodayExpense, imvCat, imvGamezopBanner, imvPMode, llExpenceDate,
          binding_llMediumRectangleView, scrlView, spinnerCatList, spinnerPaymentModeList, tvDesc,
          tvExpanseDate, tvTodayExpanse, txtCurrency, txtExpanse, txtExpenseDate, txtIncome);
    }
    // Example: if imv_cat is absent, the four lookups before it pass, id still holds R.id.imv_cat
    // at the break, and getResourceName gives a name ending in id/imv_cat for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
