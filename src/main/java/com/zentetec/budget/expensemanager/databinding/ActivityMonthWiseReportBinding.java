/*
 * Wraps the activity_month_wise_report layout, whose CoordinatorLayout root holds a single
 * included section. bind finds that section by ID and hands it to
 * ContentMainReportLayoutBinding.bind, so the screen's inner views are reached through
 * llContentMainReport. If the section is missing, a NullPointerException names its ID.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class ActivityMonthWiseReportBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * All inner views live in this nested binding; this class has no other view fields.
     */
    @NonNull
    public final ContentMainReportLayoutBinding llContentMainReport;

    private ActivityMonthWiseReportBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ContentMainReportLayoutBinding llContentMainReport) {
        this.rootView = rootView;
        this.llContentMainReport = llContentMainReport;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonthWiseReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonthWiseReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the branch below does, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_month_wise_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonthWiseReportBinding bind(@NonNull View rootView) {
        // Breaks out with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.llContentMainReport;
            View llContentMainReport = ViewBindings.findChildViewById(rootView, id);
            if (llContentMainReport == null) {
                break missingId;
            }
            ContentMainReportLayoutBinding binding_llContentMainReport = ContentMainReportLayoutBinding
                    .bind(llContentMainReport);

            // The root is cast to CoordinatorLayout, so the layout's top element must be one or
            // this throws ClassCastException.
            return new ActivityMonthWiseReportBinding((CoordinatorLayout) rootView, binding_llContentMainReport);
        }
        // Only reached by a break, with id still set to R.id.llContentMainReport.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
