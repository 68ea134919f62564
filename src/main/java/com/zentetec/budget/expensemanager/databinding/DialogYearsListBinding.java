/*
 * Binds the dialog_years_list layout into a holder for its close and done text views and a years
 * list. inflate creates the tree and calls bind, which looks up the three children by id and
 * stores them in final fields for callers to read. A missing child makes bind throw.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class DialogYearsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvClose;

  @NonNull
  public final AppCompatTextView tvDone;

  @NonNull
  public final RecyclerView yearsList;

  private DialogYearsListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvClose, @NonNull AppCompatTextView tvDone,
      @NonNull RecyclerView yearsList) {
    this.rootView = rootView;
    this.tvClose = tvClose;
    this.tvDone = tvDone;
    this.yearsList = yearsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYearsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so layout params from a container are not applied and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYearsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below instead of the inflater, and that call needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_years_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYearsListBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with id holding that view's id.
    int id;
    // Lookups go tvClose, tvDone, then yearsList: if tvClose is present but tvDone is missing, the
    // message names tvDone and yearsList is never searched.
    missingId: {
      id = R.id.tvClose;
      AppCompatTextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvDone;
      AppCompatTextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.yearsList;
      RecyclerView yearsList = ViewBindings.findChildViewById(rootView, id);
      if (yearsList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new DialogYearsListBinding((LinearLayout) rootView, tvClose, tvDone, yearsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
