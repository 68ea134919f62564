/*
 * Wraps an inflated home header/footer row and keeps direct references to its card view and two
 * text views, so callers skip repeated findViewById lookups. Both inflate methods build the view
 * tree from R.layout.row_home_header_footer and pass it to bind. bind looks up each required child
 * and builds the instance. bind can also be called on a view that was inflated elsewhere.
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

public final class RowHomeHeaderFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardFooterView;

  @NonNull
  public final TextView txtFooter;

  @NonNull
  public final TextView txtHeaderDate;

  private RowHomeHeaderFooterBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardFooterView, @NonNull TextView txtFooter,
      @NonNull TextView txtHeaderDate) {
    this.rootView = rootView;
    this.cardFooterView = cardFooterView;
    this.txtFooter = txtFooter;
    this.txtHeaderDate = txtHeaderDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHomeHeaderFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHomeHeaderFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets parent supply layout params for the root;
    // attaching, when asked for, is done by addView, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.row_home_header_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeHeaderFooterBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID looked up most recently, so breaking out on the first null lets the
    // code after the block report exactly which view was missing; lookups run in the order card,
    // footer text, header date.
    missingId: {
      id = R.id.card_footer_view;
      CardView cardFooterView = ViewBindings.findChildViewById(rootView, id);
      if (cardFooterView == null) {
        break missingId;
      }

      id = R.id.txt_footer;
      TextView txtFooter = ViewBindings.findChildViewById(rootView, id);
      if (txtFooter == null) {
        break missingId;
      }

      id = R.id.txt_header_date;
      TextView txtHeaderDate = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderDate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the bound view is not a LinearLayout.
      return new RowHomeHeaderFooterBinding((LinearLayout) rootView, cardFooterView, txtFooter,
          txtHeaderDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
