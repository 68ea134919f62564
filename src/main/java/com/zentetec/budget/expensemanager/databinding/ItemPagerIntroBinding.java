/*
 * Binds the item_pager_intro layout, a FrameLayout root with an ImageView, a nested FrameLayout
 * and two TextViews. bind looks up the children in order, takes the root itself as lay, and
 * reports the first missing id. The inflate overloads only create the tree and hand it to bind.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class ItemPagerIntroBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Same object as rootView; bind takes it from the root instead of a lookup.
   */
  @NonNull
  public final FrameLayout lay;

  /**
   * Holds the child whose id is R.id.layout.
   */
  @NonNull
  public final FrameLayout layout_2;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtTitle;

  private ItemPagerIntroBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull FrameLayout lay, @NonNull FrameLayout layout_2, @NonNull TextView txtDesc,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.image = image;
    this.lay = lay;
    this.layout_2 = layout_2;
    this.txtDesc = txtDesc;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPagerIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPagerIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pager_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPagerIntroBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root is cast here only after image is found, so a root of the wrong class fails with
      // ClassCastException only once image exists.
      FrameLayout lay = (FrameLayout) rootView;

      // Searches below the root, so a match is a child FrameLayout distinct from lay.
      id = R.id.layout;
      FrameLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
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

      return new ItemPagerIntroBinding((FrameLayout) rootView, image, lay, layout2, txtDesc,
          txtTitle);
    }
    // id still holds the id whose lookup returned null, for example R.id.txt_desc when only image
    // and layout were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
