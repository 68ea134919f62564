/*
 * Holds typed references to the views of the fragment_report layout: a LinearLayout root with a
 * floating action button, a RecyclerView and four TextViews. Either inflate overload creates the
 * view tree and hands it to bind. bind looks up each child by id and builds the instance through
 * the private constructor. bind can also be called alone on a view inflated elsewhere, and once
 * built the final fields never point elsewhere.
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

public final class FragmentReportBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton fabShowGraphReport;

  @NonNull
  public final RecyclerView reportDataList;

  @NonNull
  public final TextView txtMonthly;

  @NonNull
  public final TextView txtToday;

  @NonNull
  public final TextView txtWeekly;

  @NonNull
  public final TextView txtYearly;

  private FragmentReportBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton fabShowGraphReport, @NonNull RecyclerView reportDataList,
      @NonNull TextView txtMonthly, @NonNull TextView txtToday, @NonNull TextView txtWeekly,
      @NonNull TextView txtYearly) {
    this.rootView = rootView;
    this.fabShowGraphReport = fabShowGraphReport;
    this.reportDataList = reportDataList;
    this.txtMonthly = txtMonthly;
    this.txtToday = txtToday;
    this.txtWeekly = txtWeekly;
    this.txtYearly = txtYearly;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout parameters suit it, but attaching is done by hand
    // below, because inflating with attach true would return the parent instead of the layout
    // root, and bind needs the root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it holding the first missing id in this
      // order; for example, if txt_today is absent, the three earlier lookups pass and the error
      // names txt_today.
      id = R.id.fab_show_graph_report;
      FloatingActionButton fabShowGraphReport = ViewBindings.findChildViewById(rootView, id);
      if (fabShowGraphReport == null) {
        break missingId;
      }

      id = R.id.report_data_list;
      RecyclerView reportDataList = ViewBindings.findChildViewById(rootView, id);
      if (reportDataList == null) {
        break missingId;
      }

      id = R.id.txt_monthly;
      TextView txtMonthly = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthly == null) {
        break missingId;
      }

      id = R.id.txt_today;
      TextView txtToday = ViewBindings.findChildViewById(rootView, id);
      if (txtToday == null) {
        break missingId;
      }

      id = R.id.txt_weekly;
      TextView txtWeekly = ViewBindings.findChildViewById(rootView, id);
      if (txtWeekly == null) {
        break missingId;
      }

      id = R.id.txt_yearly;
      TextView txtYearly = ViewBindings.findChildViewById(rootView, id);
      if (txtYearly == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's top view is not a LinearLayout.
      return new FragmentReportBinding((LinearLayout) rootView, fabShowGraphReport, reportDataList,
          txtMonthly, txtToday, txtWeekly, txtYearly);
    }
    // getResourceName turns the int id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
