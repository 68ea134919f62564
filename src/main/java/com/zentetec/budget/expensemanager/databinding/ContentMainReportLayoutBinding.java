/*
 * Binds the content_main_report_layout layout, exposing thirteen child views under a LinearLayout
 * root: a CardView, a LineChart, three RecyclerViews, an inner LinearLayout, six TextViews and one
 * AppCompatTextView. The inflate overloads inflate unattached and then defer to bind. bind looks
 * each view up in a fixed order and constructs the binding only when every lookup succeeds. Any
 * absent id makes bind throw, naming that id, instead of returning a partial binding.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.zentetec.budget.expensemanager.R;

public final class ContentMainReportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * bind casts the view found at chart1 to LineChart, so the layout must declare that chart class
   * at this id.
   */
  @NonNull
  public final LineChart chart1;

  /**
   * The binding only locates this list and the other two; adapters and layout managers are not set
   * here, and a RecyclerView without a layout manager displays nothing.
   */
  @NonNull
  public final RecyclerView horizontalMonthList;

  @NonNull
  public final RecyclerView horizontalYearList;

  @NonNull
  public final LinearLayout llYears;

  @NonNull
  public final RecyclerView lstIncomeExpanse;

  /**
   * txtCurrTy1, txtCurrTy2 and txtCurrTy3 are three separate views with their own ids; setting one
   * does not change the others.
   */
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
  public final TextView txtTotal;

  /**
   * Declared as AppCompatTextView rather than TextView, so the lookup in bind casts to that
   * narrower type and the layout must use it.
   */
  @NonNull
  public final AppCompatTextView txtYear;

  /**
   * Private; every argument has already been null-checked by bind before this runs.
   */
  private ContentMainReportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LineChart chart1,
      @NonNull RecyclerView horizontalMonthList, @NonNull RecyclerView horizontalYearList,
      @NonNull LinearLayout llYears, @NonNull RecyclerView lstIncomeExpanse,
      @NonNull TextView txtCurrTy1, @NonNull TextView txtCurrTy2, @NonNull TextView txtCurrTy3,
      @NonNull TextView txtExpanse, @NonNull TextView txtIncome, @NonNull TextView txtTotal,
      @NonNull AppCompatTextView txtYear) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.chart1 = chart1;
    this.horizontalMonthList = horizontalMonthList;
    this.horizontalYearList = horizontalYearList;
    this.llYears = llYears;
    this.lstIncomeExpanse = lstIncomeExpanse;
    this.txtCurrTy1 = txtCurrTy1;
    this.txtCurrTy2 = txtCurrTy2;
    this.txtCurrTy3 = txtCurrTy3;
    this.txtExpanse = txtExpanse;
    this.txtIncome = txtIncome;
    this.txtTotal = txtTotal;
    this.txtYear = txtYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentMainReportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentMainReportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the inflated root that bind must search, not parent.
    View root = inflater.inflate(R.layout.content_main_report_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentMainReportLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Lookups go from card_view through txt_year, with id overwritten before each one. If
    // card_view is found but chart1 is not, the break leaves id holding the chart1 id, and the
    // message after the block names chart1.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chart1;
      // findChildViewById returns the view typed as the declared variable class, here LineChart.
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.horizontal_month_list;
      RecyclerView horizontalMonthList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalMonthList == null) {
        break missingId;
      }

      id = R.id.horizontal_year_list;
      RecyclerView horizontalYearList = ViewBindings.findChildViewById(rootView, id);
      if (horizontalYearList == null) {
        break missingId;
      }

      id = R.id.llYears;
      LinearLayout llYears = ViewBindings.findChildViewById(rootView, id);
      if (llYears == null) {
        break missingId;
      }

      id = R.id.lst_income_expanse;
      RecyclerView lstIncomeExpanse = ViewBindings.findChildViewById(rootView, id);
      if (lstIncomeExpanse == null) {
        break missingId;
      }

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

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_year;
      AppCompatTextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast requires the root element to
      // be a LinearLayout.
      return new ContentMainReportLayoutBinding((LinearLayout) rootView, cardView, chart1,
          horizontalMonthList, horizontalYearList, llYears, lstIncomeExpanse, txtCurrTy1, txtCurrTy2,
          txtCurrTy3, txtExpanse, txtIncome, txtTotal, txtYear);
    }
    // Converts the stored numeric id into a package:id/entry name so the exception identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
