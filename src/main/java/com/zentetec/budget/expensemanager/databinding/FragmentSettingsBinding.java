/*
 * Binds the fragment_settings layout: four CardViews, a SwitchCompat, three TextViews and an
 * included block wrapped in a MediumRectangleViewBinding. The inflate overloads create the tree
 * from the layout and pass the root to bind. bind looks up the nine children in a fixed order,
 * stops at the first missing one and reports its resource name in a NullPointerException. A
 * successful bind passes every reference to the private constructor, which stores them in final
 * fields.
 */
package com.zentetec.budget.expensemanager.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zentetec.budget.expensemanager.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView llCurrencyType;

  /**
   * Nested binding rather than a view; its inner view is reached through its mediumRectangleView
   * field.
   */
  @NonNull
  public final MediumRectangleViewBinding llMediumRectangleView;

  @NonNull
  public final CardView llNotificationTimeSetting;

  @NonNull
  public final CardView llReminder;

  @NonNull
  public final CardView llSetDateformat;

  /**
   * A view of another class at this id fails with ClassCastException in bind, where the lookup
   * result is assigned to a SwitchCompat variable.
   */
  @NonNull
  public final SwitchCompat switchDailyExpenseNotificationOnOff;

  @NonNull
  public final TextView txtCurrencyType;

  @NonNull
  public final TextView txtDateformat;

  @NonNull
  public final TextView txtReminderTime;

  private FragmentSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull CardView llCurrencyType, @NonNull MediumRectangleViewBinding llMediumRectangleView,
      @NonNull CardView llNotificationTimeSetting, @NonNull CardView llReminder,
      @NonNull CardView llSetDateformat, @NonNull SwitchCompat switchDailyExpenseNotificationOnOff,
      @NonNull TextView txtCurrencyType, @NonNull TextView txtDateformat,
      @NonNull TextView txtReminderTime) {
    this.rootView = rootView;
    this.llCurrencyType = llCurrencyType;
    this.llMediumRectangleView = llMediumRectangleView;
    this.llNotificationTimeSetting = llNotificationTimeSetting;
    this.llReminder = llReminder;
    this.llSetDateformat = llSetDateformat;
    this.switchDailyExpenseNotificationOnOff = switchDailyExpenseNotificationOnOff;
    this.txtCurrencyType = txtCurrencyType;
    this.txtDateformat = txtDateformat;
    this.txtReminderTime = txtReminderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root the parent's layout parameters
    // while still returning the root itself; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // Each id assignment comes before its lookup so that, on a break, id names the missing view;
      // with ll_reminder absent, the currency card and included block are already found and the
      // message names ll_reminder.
      id = R.id.ll_currency_type;
      CardView llCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (llCurrencyType == null) {
        break missingId;
      }

      id = R.id.llMediumRectangleView;
      View llMediumRectangleView = ViewBindings.findChildViewById(rootView, id);
      if (llMediumRectangleView == null) {
        break missingId;
      }
      // Built as soon as the included view is found, so a missing medium_rectangle_view inside it
      // throws from the nested bind before later ids such as ll_reminder are checked.
      MediumRectangleViewBinding binding_llMediumRectangleView = MediumRectangleViewBinding.bind(llMediumRectangleView);

      id = R.id.ll_notification_time_setting;
      CardView llNotificationTimeSetting = ViewBindings.findChildViewById(rootView, id);
      if (llNotificationTimeSetting == null) {
        break missingId;
      }

      id = R.id.ll_reminder;
      CardView llReminder = ViewBindings.findChildViewById(rootView, id);
      if (llReminder == null) {
        break missingId;
      }

      id = R.id.ll_set_dateformat;
      CardView llSetDateformat = ViewBindings.findChildViewById(rootView, id);
      if (llSetDateformat == null) {
        break missingId;
      }

      id = R.id.switch_daily_expense_notification_onOff;
      SwitchCompat switchDailyExpenseNotificationOnOff = ViewBindings.findChildViewById(rootView, id);
      if (switchDailyExpenseNotificationOnOff == null) {
        break missingId;
      }

      id = R.id.txt_currency_type;
      TextView txtCurrencyType = ViewBindings.findChildViewById(rootView, id);
      if (txtCurrencyType == null) {
        break missingId;
      }

      id = R.id.txt_dateformat;
      TextView txtDateformat = ViewBindings.findChildViewById(rootView, id);
      if (txtDateformat == null) {
        break missingId;
      }

      id = R.id.txt_reminder_time;
      TextView txtReminderTime = ViewBindings.findChildViewById(rootView, id);
      if (txtReminderTime == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout here; a different top view type throws ClassCastException
      // after all nine lookups succeed.
      return new FragmentSettingsBinding((LinearLayout) rootView, llCurrencyType,
          binding_llMediumRectangleView, llNotificationTimeSetting, llReminder, llSetDateformat,
          switchDailyExpenseNotificationOnOff, txtCurrencyType, txtDateformat, txtReminderTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
