/*
 * The Report tab fragment: it sets the shared preference instance, takes its host as
 * NewMainActivity, builds its view with the header title and two button listeners, fills a native
 * ad on each resume, and starts the monthly or category report screen from the clicked button. The
 * binding made in onCreateView is the one onResume later fills with the ad.
 */
package com.zentetec.budget.expensemanager.ui.main.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.databinding.FragmentReportNewBinding;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.ui.main.NewMainActivity;
import com.zentetec.budget.expensemanager.ui.main.report.CategoryWiseReportActivity;
import com.zentetec.budget.expensemanager.ui.main.report.MonthReportActivity;
import com.zentetec.budget.expensemanager.utils.AppAdmob;
import com.zentetec.budget.expensemanager.utils.FBAnalytics;

/**
 * The Report tab: opens the monthly report and the category report.
 */
public class Report_Fragment_new extends Fragment implements View.OnClickListener {
    private FragmentReportNewBinding fragmentReportNewBinding;
    private NewMainActivity newMainActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The report screens read this shared instance in their onCreate.
        SharedPreferenceUtils.ft_SharedPreference = SharedPreferenceUtils.getInstance(getActivity());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The host must be a NewMainActivity; any other activity fails this cast with a
        // ClassCastException.
        newMainActivity = ((NewMainActivity) context);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentReportNewBinding = FragmentReportNewBinding.inflate(inflater, container, false);
        // Each time the view is built, true and the report title are passed to the host's header.
        newMainActivity.setHeaderView(true, getString(R.string.nav_report));
        fragmentReportNewBinding.btnMonthlyReport.setOnClickListener(this);
        fragmentReportNewBinding.btnCategoryReport.setOnClickListener(this);
        // The visit event is logged each time the view is created, not once per fragment.
        FBAnalytics.onFirebaseEventLog(getActivity(), "report_page_visit");
        return fragmentReportNewBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The native ad is filled only while "Ad_Remove_Count" is false.
        if (!SharedPreferenceUtils.getInstance(getActivity()).getBoolean("Ad_Remove_Count", false)) {
            // Runs on every resume, so coming back from a report screen requests an ad again into
            // the same view.
            AppAdmob.Companion.populateNativeAdRowView(getActivity(), getActivity(), fragmentReportNewBinding.llMediumRectangleView.mediumRectangleView, R.layout.ad_unified, "high");
        }
    }

    @Override
    public void onClick(View view) {
        // Buttons are told apart by id; the analytics event is logged before the screen starts,
        // and any other id does nothing.
        if (view.getId() == R.id.btn_monthly_report) {
            FBAnalytics.onFirebaseEventLog(getActivity(), "report_monthly_click");
            startActivity(new Intent(getActivity(), MonthReportActivity.class));
        } else if (view.getId() == R.id.btn_category_report) {
            FBAnalytics.onFirebaseEventLog(getActivity(), "report_category_click");
            startActivity(new Intent(getActivity(), CategoryWiseReportActivity.class));
        }
    }
}
