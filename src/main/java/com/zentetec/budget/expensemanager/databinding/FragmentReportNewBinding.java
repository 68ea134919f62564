/*
 * Binds the fragment_report_new layout: two TextViews and an included block whose views are
 * wrapped in a nested MediumRectangleViewBinding. inflate builds the tree and passes it to bind.
 * bind finds each child by id in order and stops at the first one missing. The nested binding is
 * built from the included view before the outer object is made.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class FragmentReportNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCategoryReport;

  @NonNull
  public final TextView btnMonthlyReport;

  /**
   * Wraps the view with id llMediumRectangleView rather than holding it raw; that view's own child
   * is reached through this field.
   */
  @NonNull
  public final MediumRectangleViewBinding llMediumRectangleView;

  private FragmentReportNewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCategoryReport, @NonNull TextView btnMonthlyReport,
      @NonNull MediumRectangleViewBinding llMediumRectangleView) {
    this.rootView = rootView;
    this.btnCategoryReport = btnCategoryReport;
    this.btnMonthlyReport = btnMonthlyReport;
    this.llMediumRectangleView = llMediumRectangleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_report_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportNewBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_category_report;
      TextView btnCategoryReport = ViewBindings.findChildViewById(rootView, id);
      if (btnCategoryReport == null) {
        break missingId;
      }

      id = R.id.btn_monthly_report;
      TextView btnMonthlyReport = ViewBindings.findChildViewById(rootView, id);
      if (btnMonthlyReport == null) {
        break missingId;
      }

      id = R.id.llMediumRectangleView;
      View llMediumRectangleView = ViewBindings.findChildViewById(rootView, id);
      if (llMediumRectangleView == null) {
        break missingId;
      }
      // The nested bind looks for medium_rectangle_view inside the included view and throws its
      // own exception if it is absent, before this method reaches the return.
      MediumRectangleViewBinding binding_llMediumRectangleView = MediumRectangleViewBinding.bind(llMediumRectangleView);

      return new FragmentReportNewBinding((LinearLayout) rootView, btnCategoryReport,
          btnMonthlyReport, binding_llMediumRectangleView);
    }
    // Only reached by a break, so id still holds the lookup that found null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
