/*
 * Turns the dailog_report_edit_remove layout into a typed holder for its close row and its delete
 * and edit text views. Either inflate overload builds the view tree and hands the root to bind,
 * which finds each child by id and keeps it in a final field. Callers then read those fields and
 * getRoot. A missing child makes bind throw, so a holder never has partial contents.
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

public final class DailogReportEditRemoveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtEdit;

  private DailogReportEditRemoveBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llClose, @NonNull TextView txtDelete, @NonNull TextView txtEdit) {
    this.rootView = rootView;
    this.llClose = llClose;
    this.txtDelete = txtDelete;
    this.txtEdit = txtEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailogReportEditRemoveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout params from, so the root's own
    // layout attributes are not applied until the caller adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailogReportEditRemoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, so the parent only supplies layout params;
    // attaching is left to the addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dailog_report_edit_remove, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailogReportEditRemoveBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Lookups run in field order and stop at the first miss: with llClose found but txt_delete
    // absent, id stays R.id.txt_delete and only that name reaches the exception.
    missingId: {
      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.txt_delete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txt_edit;
      TextView txtEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtEdit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout, and any other root type fails
      // here with a ClassCastException.
      return new DailogReportEditRemoveBinding((LinearLayout) rootView, llClose, txtDelete, txtEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
