/*
 * Shows and edits the app's settings: display currency, date format, and the daily expense
 * reminder's on/off state and time. All of these are stored through
 * SharedPreferenceUtils.ft_SharedPreference, which onCreate sets up before any view code reads it.
 * onCreateView wires the listeners and the reminder controls, and onResume refreshes the currency
 * and date labels from stored values. Until one download has succeeded, onResume also starts a
 * background task that fetches live quotes, builds the currency list in C_C_H_Data, saves it as
 * JSON and sets a flag so later visits skip the request. Reminder changes call into the host
 * NewMainActivity to reschedule the daily notification.
 */
package com.zentetec.budget.expensemanager.ui.main.fragment;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.gson.Gson;
import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.data.C_C_H_Data;
import com.zentetec.budget.expensemanager.data.Currency_Data;
import com.zentetec.budget.expensemanager.databinding.FragmentSettingsBinding;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.ui.main.NewMainActivity;
import com.zentetec.budget.expensemanager.utils.AppAdmob;
import com.zentetec.budget.expensemanager.utils.AppConstants;
import com.zentetec.budget.expensemanager.utils.AppLog;
import com.zentetec.budget.expensemanager.utils.FBAnalytics;
import com.zentetec.budget.expensemanager.utils.NetworkUtils;
import com.mynameismidori.currencypicker.CurrencyPicker;
import com.mynameismidori.currencypicker.CurrencyPickerListener;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class SettingsFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onCreateView and used by every later callback, including the dialog, the time picker
     * and the task's result handler, so those all assume the view has been created.
     */
    private FragmentSettingsBinding fragmentSettingsBinding;
    /**
     * Host activity, cast in onAttach; used for the header and to reschedule the daily reminder.
     */
    private NewMainActivity newMainActivity;
    /**
     * Used only to serialize the downloaded currency list before it is stored as a string.
     */
    private final Gson gson = new Gson();
    /**
     * Stored date-format index, re-read from preferences in onResume and again each time the
     * dialog opens.
     */
    private int dateFormat_methods;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the shared static preference instance that every read and write in this fragment
        // goes through, so it must run before onCreateView and onResume.
        SharedPreferenceUtils.ft_SharedPreference = SharedPreferenceUtils.getInstance(getActivity());
    }

    @Override
    public void onAttach(@NonNull Context context) {
        newMainActivity = ((NewMainActivity) context);
        super.onAttach(context);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentSettingsBinding = FragmentSettingsBinding.inflate(inflater, container, false);

        newMainActivity.setHeaderView(true, getString(R.string.nav_setting));

        fragmentSettingsBinding.llCurrencyType.setOnClickListener(this);

        fragmentSettingsBinding.llSetDateformat.setOnClickListener(this);

        // Reads the reminder switch state through the same _new accessors that the switch listener
        // and the time picker use, so all three agree on one key.
        boolean daily_notification_enabled = SharedPreferenceUtils.getBoolean_new("notification_on_off");
        fragmentSettingsBinding.switchDailyExpenseNotificationOnOff.setChecked(daily_notification_enabled);
        int hours = SharedPreferenceUtils.ft_SharedPreference.getInt("notification_hours");
        int minutes = SharedPreferenceUtils.ft_SharedPreference.getInt("notification_mins");
        // 0:00 means no time saved (the alarm then falls back to 20:00), so the label stays empty.
        if (hours != 0 || minutes != 0) {

            String reminderTimeString = String.format("%d:%02d", hours, minutes);
            fragmentSettingsBinding.txtReminderTime.setText(reminderTimeString);
        }

        // Tapping the reminder row opens the time picker whether or not the switch is on.
        fragmentSettingsBinding.llNotificationTimeSetting.setOnClickListener(view -> showReminderTimePicker());

        // Attached after setChecked above, so restoring the saved state during view creation does
        // not log an event or reschedule the notification.
        fragmentSettingsBinding.switchDailyExpenseNotificationOnOff.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The switch already holds this state when the listener runs, so this call changes
                // nothing. Turning it on saves the flag before scheduling, so the activity reads
                // the new value.
                fragmentSettingsBinding.switchDailyExpenseNotificationOnOff.setChecked(true);
                SharedPreferenceUtils.putBoolean_new("notification_on_off", true);
                newMainActivity.localNotificationForDailyExpense();

                FBAnalytics.onFirebaseEventLog(getActivity(), "setting_daily_reminder_on");

            } else {
                // Turning the reminder off only clears the stored flag; no call to the activity is
                // made here.
                fragmentSettingsBinding.switchDailyExpenseNotificationOnOff.setChecked(false);
                SharedPreferenceUtils.putBoolean_new("notification_on_off", false);

                FBAnalytics.onFirebaseEventLog(getActivity(), "setting_daily_reminder_off");
            }
        });


        FBAnalytics.onFirebaseEventLog(getActivity(), "setting_page_visit");

        return fragmentSettingsBinding.getRoot();
    }

    @Override
    public void onResume() {

        super.onResume();

        // The native ad row is filled on each resume unless the ad-removal flag is stored as true.
        if (!SharedPreferenceUtils.getInstance(getActivity()).getBoolean("Ad_Remove_Count", false)) {

            AppAdmob.Companion.populateNativeAdRowView(getActivity(), getActivity(), fragmentSettingsBinding.llMediumRectangleView.mediumRectangleView, R.layout.ad_unified, "high");
        }

        // Defaults apply before any currency has been picked: code "USD" and an empty symbol give
        // the label " (USD)".
        String selected_currency = SharedPreferenceUtils.ft_SharedPreference.getString("KEY_Selected_Currency", "USD");

        String Currency_symbol = SharedPreferenceUtils.ft_SharedPreference.getString("KEY_SELECTED_CURRENCY_SYMBOL", "");

        fragmentSettingsBinding.txtCurrencyType.setText(Currency_symbol + " (" + selected_currency + ")");

        // Index 0 to 7 picks one of the AppConstants date formats. The same order is used here, in
        // the dialog's radio preselect and in the OK handler, so all three must change together.
        dateFormat_methods = SharedPreferenceUtils.ft_SharedPreference.getInt("adjusting_dateformate", 0);
        // Formats today's date, so the label shows a live sample in the chosen format rather than
        // a fixed example.
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();

        // An index outside 0 to 7 matches no branch and leaves the label's previous text
        // unchanged.
        if (dateFormat_methods == 0) {
            fragmentSettingsBinding.txtDateformat.setText(AppConstants.dd_MM_yyyy.format(date));

        } else if (dateFormat_methods == 1) {
            fragmentSettingsBinding.txtDateformat.setText(AppConstants.dd_MMM_yyyy.format(date));

        } else if (dateFormat_methods == 2) {

            fragmentSettingsBinding.txtDateformat.setText(AppConstants.dd_MMMM_yyyy.format(date));
        } else if (dateFormat_methods == 3) {
            fragmentSettingsBinding.txtDateformat.setText(AppConstants.MM_dd_yyyy.format(date));

        } else if (dateFormat_methods == 4) {
            fragmentSettingsBinding.txtDateformat.setText(AppConstants.MMMM_dd_yyyy.format(date));
        } else if (dateFormat_methods == 5) {
            fragmentSettingsBinding.txtDateformat.setText(AppConstants.yyyy_MM_dd.format(date));

        } else if (dateFormat_methods == 6) {

            fragmentSettingsBinding.txtDateformat.setText(AppConstants.yyyy_MMM_dd.format(date));

        } else if (dateFormat_methods == 7) {

            fragmentSettingsBinding.txtDateformat.setText(AppConstants.yyyy_MMMM_dd.format(date));
        }

        // The flag is set only after a response with a "source" field has been parsed and saved.
        // Until then, each resume with a network connection starts a new request.
        if (!SharedPreferenceUtils.ft_SharedPreference.getBoolean("Is_first_time_Call", false)) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                task_C_C_Main = new WebserviceCallRegistrationTask_C_C_Main();
                task_C_C_Main.execute("Webservice Calling for C_C_Main");
            }
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == R.id.ll_currency_type) {
            // Logs the size of the list that the task fills; the picker below is built from its
            // own data.
            Log.e("All_Currency_ArrayList_Copy", C_C_H_Data.All_Currency_ArrayList_Copy.size() + "");
            // The picker supplies the code and symbol itself. For example, picking code "EUR" with
            // symbol "€" stores both and sets the label to "€ (EUR)".
            final CurrencyPicker picker = CurrencyPicker.newInstance("Select Currency");

            picker.setListener(new CurrencyPickerListener() {
                @Override
                public void onSelectCurrency(String name, String code, String symbol, String flagDrawableResID, int flagId, int position) {

                    AppLog.e("name = " + name);
                    AppLog.e("code = " + code);
                    AppLog.e("symbol = " + symbol);

                    SharedPreferenceUtils.ft_SharedPreference.putString("KEY_Selected_Currency", code);
                    SharedPreferenceUtils.ft_SharedPreference.putString("KEY_SELECTED_CURRENCY_SYMBOL", symbol);

                    String currencyLabel = symbol + " (" + code + ")";

                    fragmentSettingsBinding.txtCurrencyType.setText(currencyLabel);

                    // Dismissed from inside the listener, so the picker closes only after a
                    // currency has been chosen.
                    picker.dismiss();
                }
            });

            // Shown through the activity's support fragment manager, so getActivity() must be
            // non-null when the row is clicked.
            picker.show(getActivity().getSupportFragmentManager(), "CURRENCY_PICKER");

        } else if (id == R.id.ll_set_dateformat) {

            openDialog_for_SetDateFormat();

        }
    }


    /**
     * Builds the date-format dialog: it preselects the stored index and, on OK, writes the new
     * index and updates the label with the same formatter.
     */
    private void openDialog_for_SetDateFormat() {

        final View dialogView;
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

        // Inflated with no parent; the dialog builder supplies the window the view is placed in.
        dialogView = getLayoutInflater().inflate(R.layout.dialog_date_format, null);
        alert.setView(dialogView);

        final AlertDialog dialog = alert.create();

        TextView txt_Cancel = dialogView.findViewById(R.id.txt_cancel);
        TextView txt_Ok = dialogView.findViewById(R.id.txt_ok);
        final RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
        RadioButton dd_MM_yyyy = dialogView.findViewById(R.id.dd_MM_yyyy);
        RadioButton dd_MMM_yyyy = dialogView.findViewById(R.id.dd_MMM_yyyy);
        RadioButton dd_MMMM_yyyy = dialogView.findViewById(R.id.dd_MMMM_yyyy);

        RadioButton MM_dd_yyyy = dialogView.findViewById(R.id.MM_dd_yyyy);
        RadioButton MMMM_dd_yyyy = dialogView.findViewById(R.id.MMMM_dd_yyyy);

        RadioButton yyyy_MM_dd = dialogView.findViewById(R.id.yyyy_MM_dd);
        RadioButton yyyy_MMM_dd = dialogView.findViewById(R.id.yyyy_MMM_dd);
        RadioButton yyyy_MMMM_dd = dialogView.findViewById(R.id.yyyy_MMMM_dd);

        // Re-read here so the preselected radio button matches the stored value even if it changed
        // since onResume.
        dateFormat_methods = SharedPreferenceUtils.ft_SharedPreference.getInt("adjusting_dateformate", 0);

        // If the stored index is outside 0 to 7, no button is checked and OK stays inactive until
        // the user picks one.
        if (dateFormat_methods == 0) {
            dd_MM_yyyy.setChecked(true);
        } else if (dateFormat_methods == 1) {
            dd_MMM_yyyy.setChecked(true);
        } else if (dateFormat_methods == 2) {
            dd_MMMM_yyyy.setChecked(true);
        } else if (dateFormat_methods == 3) {
            MM_dd_yyyy.setChecked(true);
        } else if (dateFormat_methods == 4) {
            MMMM_dd_yyyy.setChecked(true);
        } else if (dateFormat_methods == 5) {
            yyyy_MM_dd.setChecked(true);
        } else if (dateFormat_methods == 6) {
            yyyy_MMM_dd.setChecked(true);
        } else if (dateFormat_methods == 7) {
            yyyy_MMMM_dd.setChecked(true);
        }


        txt_Ok.setOnClickListener(v -> {

            int selectedId = radioGroup.getCheckedRadioButtonId();

            // NO_ID means no radio button is checked. OK then does nothing and the dialog stays open.
            if (selectedId != View.NO_ID) {

                Calendar c = Calendar.getInstance();
                Date date = c.getTime();

                if (selectedId == R.id.dd_MM_yyyy) {
                    SharedPreferenceUtils.ft_SharedPreference.putInt("adjusting_dateformate", 0);

                    fragmentSettingsBinding.txtDateformat.setText(AppConstants.dd_MM_yyyy.format(date));

                } else if (selectedId == R.id.dd_MMM_yyyy) {
                    SharedPreferenceUtils.ft_SharedPreference.putInt("adjusting_dateformate", 1);

                    fragmentSettingsBinding.txtDateformat.setText(AppConstants.dd_MMM_yyyy.format(date));

                } else if (selectedId == R.id.dd_MMMM_yyyy) {
                    SharedPreferenceUtils.ft_SharedPreference.putInt("adjusting_dateformate", 2);

                    fragmentSettingsBinding.txtDateformat.setText(AppConstants.dd_MMMM_yyyy.format(date));
                } else if (selectedId == R.id.MM_dd_yyyy) {

                    SharedPreferenceUtils.ft_SharedPreference.putInt("adjusting_dateformate", 3);

                    fragmentSettingsBinding.txtDateformat.setText(AppConstants.MM_dd_yyyy.format(date));

                } else if (selectedId == R.id.MMMM_dd_yyyy) {

                    SharedPreferenceUtils.ft_SharedPreference.putInt("adjusting_dateformate", 4);

                    fragmentSettingsBinding.txtDateformat.setText(AppConstants.MMMM_dd_yyyy.format(date));
                } else if (selectedId == R.id.yyyy_MM_dd) {

                    SharedPreferenceUtils.ft_SharedPreference.putInt("adjusting_dateformate", 5);
                    fragmentSettingsBinding.txtDateformat.setText(AppConstants.yyyy_MM_dd.format(date));

                } else if (selectedId == R.id.yyyy_MMM_dd) {
                    SharedPreferenceUtils.ft_SharedPreference.putInt("adjusting_dateformate", 6);
                    fragmentSettingsBinding.txtDateformat.setText(AppConstants.yyyy_MMM_dd.format(date));

                } else if (selectedId == R.id.yyyy_MMMM_dd) {

                    SharedPreferenceUtils.ft_SharedPreference.putInt("adjusting_dateformate", 7);
                    fragmentSettingsBinding.txtDateformat.setText(AppConstants.yyyy_MMMM_dd.format(date));
                }

                // Logged only when a button was checked, even if the user confirms the format that
                // was already stored.
                FBAnalytics.onFirebaseEventLog(getActivity(), "setting_date_format_change");

                dialog.dismiss();
            }

        });

        txt_Cancel.setOnClickListener(v -> dialog.dismiss());

        // Cancel, back or tapping outside closes the dialog without writing anything.
        dialog.show();
        dialog.setCancelable(true);

    }

    /**
     * Lets the user pick the reminder time in 24-hour form, stores the hour and minute, and
     * reschedules the daily notification only when the reminder is enabled.
     */
    public void showReminderTimePicker() {
        // The picker opens at the current clock time, not at the stored reminder time.
        Calendar myCalender = Calendar.getInstance();
        int hour = myCalender.get(Calendar.HOUR_OF_DAY);
        int minute = myCalender.get(Calendar.MINUTE);

        TimePickerDialog.OnTimeSetListener myTimeListener = (view, hourOfDay, selectedMinute) -> {
            // The choice is applied only while the picker's view is on screen; otherwise the
            // callback does nothing.
            if (view.isShown()) {
                myCalender.set(Calendar.HOUR_OF_DAY, hourOfDay);
                myCalender.set(Calendar.MINUTE, selectedMinute);
                myCalender.set(Calendar.SECOND, 0);
                myCalender.set(Calendar.MILLISECOND, 0);


                Log.e("hourOfDay", ":::" + hourOfDay);
                Log.e("minute", ":::" + selectedMinute);
                // Saved as 24-hour values: 8:05 PM is stored as 20 and 5 and shown as "20:05",
                // since %02d pads the minute. Midnight is stored as 0 and 0, which onCreateView
                // treats as no time saved.
                SharedPreferenceUtils.ft_SharedPreference.putInt("notification_hours", hourOfDay);
                SharedPreferenceUtils.ft_SharedPreference.putInt("notification_mins", selectedMinute);


                String reminderTimeString = String.format("%d:%02d", hourOfDay, selectedMinute);
                fragmentSettingsBinding.txtReminderTime.setText(reminderTimeString);

                boolean daily_notification_enabled = SharedPreferenceUtils.getBoolean_new("notification_on_off");

                // The daily notification is rescheduled only when the switch is on. With it off,
                // the new time is stored and used once it is enabled (the switch reschedules).
                if (daily_notification_enabled) {
                    newMainActivity.localNotificationForDailyExpense();
                }

            }
        };
        // The final true selects the 24-hour view, which matches the stored hour range 0 to 23.
        TimePickerDialog timePickerDialog = new TimePickerDialog(getActivity(), myTimeListener, hour, minute, true);
        timePickerDialog.setTitle("Set Expense Notification Time");
        timePickerDialog.getWindow().setBackgroundDrawableResource(android.R.color.white);
        timePickerDialog.show();
    }

    // Webservice for CURRENCY CONVERTER API
    private WebserviceCallRegistrationTask_C_C_Main task_C_C_Main;
    /**
     * Shared by the background and UI steps. It is assigned only when a body is read, so after a
     * failed request it keeps any earlier value, or null if none was read.
     */
    private String responString;

    /**
     * Runs the quotes request off the main thread and, on the main thread, turns a valid response
     * into the saved currency list.
     */
    private class WebserviceCallRegistrationTask_C_C_Main extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            // A new client is made for each run, and its connections are shut down in the finally
            // block.
            DefaultHttpClient httpClient = new DefaultHttpClient();
            try {
                HttpGet httpGet = new HttpGet("http://apilayer.net/api/live?access_key=YOUR_ACCESS_KEY");

                HttpContext httpContext = new BasicHttpContext();
                // The Firebase Performance wrapper executes the GET and records network metrics
                // for it.
                HttpResponse httpResponse = FirebasePerfHttpClient.execute(httpClient, httpGet, httpContext);

                HttpEntity httpEntity = httpResponse.getEntity();
                // Reads the whole response body as a string for JSON parsing in onPostExecute.
                responString = EntityUtils.toString(httpEntity);

            } catch (UnsupportedEncodingException ex) {
                AppLog.e("UnsupportedEncodingException" + ex);
                ex.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                Log.e("ClientProtocolException", e.toString());

            } catch (IOException e) {
                e.printStackTrace();
                Log.e("IOException", e.toString());

            } finally {
                // Closes the client's connections whether the request worked or not.
                httpClient.getConnectionManager().shutdown();
            }
            // Returns the shared field, not a local value, so a failed request can still return an
            // earlier response.
            return responString;
        }

        @Override
        protected void onPostExecute(String result) {

            task_C_C_Main.cancel(true);

            // Uses the field rather than the result parameter; both hold the same value when the
            // task finishes.
            if (responString != null) {

                Log.e("responce", responString);
                try {
                    JSONObject jObject = new JSONObject(responString);

                    // A response without "source" is ignored, so nothing is saved and the flag
                    // stays false for the next resume.
                    if (jObject.has("source")) {

                        String str_source = jObject.getString("source");
                        String str_quotes = jObject.getString("quotes");

                        Log.e("str_source", str_source + "");
                        Log.e("str_quotes", str_quotes + "");

                        JSONObject jObject_quotes = new JSONObject(str_quotes);
                        // Only logged, but if "USDINR" is missing, getString throws and the outer
                        // catch skips saving the list and setting the flag.
                        String str_USDINR = jObject_quotes.getString("USDINR");

                        Log.e("str_USDINR", str_USDINR + "");


                        // Builds one entry for each code in the static arrays; the name and icon
                        // arrays are read at the same index.
                        for (int i = 0; i < C_C_H_Data.country_code.length; i++) {

                            Currency_Data currency_data = new Currency_Data();

                            // Builds a key in the form the quotes object uses, with the USD
                            // prefix: code "INR" gives "USDINR".
                            String symbol = "USD" + C_C_H_Data.country_code[i];

                            try {

                                currency_data.setCurrency_full_name(C_C_H_Data.country_name[i]);
                                currency_data.setName(C_C_H_Data.country_code[i]);
                                currency_data.setCurrency_icon(C_C_H_Data.country_icon[i]);
                                currency_data.setSymbol(symbol);

                                C_C_H_Data.All_Currency_ArrayList.add(currency_data);

                            } catch (Exception e) {
                                Log.e("quotes.getString ", e.toString());
                            }

                        }

                        // Assigns the same list object, so both names then refer to one list.
                        C_C_H_Data.All_Currency_ArrayList_Copy = C_C_H_Data.All_Currency_ArrayList;

                        // The list is stored as JSON before the flag is set, so the flag is true
                        // only when the saved list is present.
                        String stringlist_json = gson.toJson(C_C_H_Data.All_Currency_ArrayList);

                        SharedPreferenceUtils.ft_SharedPreference.putString("All_Currency_json_ArrayList", stringlist_json);
                        SharedPreferenceUtils.ft_SharedPreference.putBoolean("Is_first_time_Call", true);

                    }
                } catch (Exception e) {
                    // Any parse error from the JSON steps above ends up here, and the flag stays
                    // false.
                    Log.e("json data Error", e.toString());
                }

            } else {
                Log.e("on post else", "else");
            }
        }
    }


}
