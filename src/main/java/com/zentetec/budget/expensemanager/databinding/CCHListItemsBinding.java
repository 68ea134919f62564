/*
 * Binds the c_c_h_list_items layout, whose LinearLayout root holds two ImageViews, two TextViews
 * and an inner LinearLayout, llLstCountry. bind fills the fields once and they never change
 * afterwards. One instance can therefore be kept alongside its root view and reused without
 * further lookups.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class CCHListItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgarrow;

  @NonNull
  public final ImageView imgitem;

  @NonNull
  public final LinearLayout llLstCountry;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private CCHListItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgarrow,
      @NonNull ImageView imgitem, @NonNull LinearLayout llLstCountry, @NonNull TextView txtDesc,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.imgarrow = imgarrow;
    this.imgitem = imgitem;
    this.llLstCountry = llLstCountry;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CCHListItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root element's layout attributes are not turned into layout params
    // until the view is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CCHListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item root itself; adding it to parent is done
    // separately below.
    View root = inflater.inflate(R.layout.c_c_h_list_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CCHListItemsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // The lookup order is imgarrow, imgitem, llLstCountry, txtDesc, txtTitle. If both imgitem and
    // txtTitle are missing, the message names imgitem, because the first break stops the search.
    missingId: {
      id = R.id.imgarrow;
      ImageView imgarrow = ViewBindings.findChildViewById(rootView, id);
      if (imgarrow == null) {
        break missingId;
      }

      id = R.id.imgitem;
      ImageView imgitem = ViewBindings.findChildViewById(rootView, id);
      if (imgitem == null) {
        break missingId;
      }

      id = R.id.ll_lst_country;
      LinearLayout llLstCountry = ViewBindings.findChildViewById(rootView, id);
      if (llLstCountry == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, or it throws
      // ClassCastException.
      return new CCHListItemsBinding((LinearLayout) rootView, imgarrow, imgitem, llLstCountry,
          txtDesc, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
