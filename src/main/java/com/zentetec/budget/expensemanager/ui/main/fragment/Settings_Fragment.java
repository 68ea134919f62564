/*
 * Shows and edits the app's settings screen: selected currency, date format, daily expense
 * reminder on/off and reminder time, all kept in the static shared-preference singleton. The
 * lifecycle order matters: onAttach stores the host activity, onCreate sets the singleton that
 * every later handler reads, onCreateView binds the views and listeners, and onResume refreshes
 * the labels from stored values. On resume, if the currency list has never been built and a
 * network is available, a background task fetches a rates response, fills the static currency list
 * in C_C_H_Data and saves it as JSON. The date-format dialog and the time picker write their
 * choices back to preferences and update the labels at once.
 */
package com.zentetec.budget.expensemanager.ui.main.fragment;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.zentetec.budget.expensemanager.data.C_C_H_Data;
import com.zentetec.budget.expensemanager.data.Currency_Data;
import com.zentetec.budget.expensemanager.data.Curreny_List;
import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils;
import com.zentetec.budget.expensemanager.ui.main.MainActivity;
import com.zentetec.budget.expensemanager.utils.AppAdmob;
import com.zentetec.budget.expensemanager.utils.NetworkUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

/**
 * Handles clicks for the currency and date-format cards through onClick; the reminder card and the
 * switch use their own anonymous listeners.
 */
public class Settings_Fragment extends Fragment implements View.OnClickListener {

    private TextView txt_currency_type;
    private TextView txt_dateformate;
    private TextView txt_reminder_time;
    private CardView ll_currency_type;
    private CardView ll_set_dateformate;
    private CardView ll_notification_time_setting;
    /**
     * Kept so onPostExecute can reach the running task; a new instance is created for each fetch,
     * because an AsyncTask can be executed only once.
     */
    private WebserviceCallRegistrationTask_C_C_Main task_C_C_Main;
    public LinearLayout medium_rectangle_view;
    public LinearLayout ll_native_ads_main;
    public ActionBar mActionBar;
    private SharedPreferenceUtils sharedPreferenceUtils;
    private boolean Ad_Remove_Flag;
    private SwitchCompat switch_daily_expense_notification_onOff;
    /**
     * Stored date-format index from 0 to 7, shared by the label in onResume, the dialog's
     * preselection and the OK handler.
     */
    private int dateFormate_methods;
    private String strCurrency;
    private boolean is_first = false;

    private Gson gson = new Gson();
    /**
     * Written by doInBackground on the worker thread and read by onPostExecute on the main thread;
     * it stays null if the request throws before any response arrives.
     */
    private String responString;
    /**
     * Needed by the time picker to reschedule the daily notification.
     */
    private MainActivity mainActivity;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the static singleton before onCreateView and onResume run, because they and the
        // dialog handlers read only SharedPreferenceUtils.ft_SharedPreference.
        SharedPreferenceUtils.ft_SharedPreference = SharedPreferenceUtils.getInstance(getActivity());
    }

    @Override
    public void onAttach(Context context) {
        // The host must be MainActivity; any other activity makes this cast throw
        // ClassCastException.
        mainActivity = (MainActivity) context;
        super.onAttach(context);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View mView = inflater.inflate(R.layout.fragment_settings, container, false);

        txt_currency_type = mView.findViewById(R.id.txt_currency_type);
        txt_dateformate = mView.findViewById(R.id.txt_dateformat);
        txt_reminder_time = mView.findViewById(R.id.txt_reminder_time);

        ll_currency_type = mView.findViewById(R.id.ll_currency_type);
        ll_set_dateformate = mView.findViewById(R.id.ll_set_dateformat);
        ll_notification_time_setting = mView.findViewById(R.id.ll_notification_time_setting);
        medium_rectangle_view = mView.findViewById(R.id.medium_rectangle_view);
        ll_native_ads_main = mView.findViewById(R.id.ll_native_ads_main);
        switch_daily_expense_notification_onOff = mView.findViewById(R.id.switch_daily_expense_notification_onOff);

        ll_currency_type.setOnClickListener(this);
        ll_set_dateformate.setOnClickListener(this);

        // Sets the switch before its listener is attached, so this initial state is not written
        // back to preferences.
        if (SharedPreferenceUtils.ft_SharedPreference.getBoolean_new("notification_on_off")) {
            switch_daily_expense_notification_onOff.setChecked(true);
        } else {
            switch_daily_expense_notification_onOff.setChecked(false);
        }


        int hours = SharedPreferenceUtils.ft_SharedPreference.getInt("notification_hours");
        int mins = SharedPreferenceUtils.ft_SharedPreference.getInt("notification_mins");

        // 0:00 means no time saved (the alarm then falls back to 20:00), so the label stays empty.
        if(hours!=0 || mins!=0) {
            String reminderTime = String.format("%d:%02d", hours, mins);
            txt_reminder_time.setText(reminderTime);
        }

        ll_notification_time_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showReminderTimePicker();
            }
        });


        // Saves the new state on each toggle. Calling setChecked with the value it already has
        // makes no further change, so the listener is not called again. The stored flag is also
        // checked later by the time picker before rescheduling.
        switch_daily_expense_notification_onOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    switch_daily_expense_notification_onOff.setChecked(true);
                    SharedPreferenceUtils.ft_SharedPreference.putBoolean_new("notification_on_off", true);
                }else {
                    switch_daily_expense_notification_onOff.setChecked(false);
                    SharedPreferenceUtils.ft_SharedPreference.putBoolean_new("notification_on_off", false);

                }
            }
        });



        return mView;
    }

    public ActionBar getActionBar() {
        // Assumes the host is an AppCompatActivity, which holds because onAttach already required
        // MainActivity.
        return ((AppCompatActivity) getActivity()).getSupportActionBar();
    }


    @Override
    public void onResume() {
        super.onResume();
        mActionBar = getActionBar();
        mActionBar.setTitle(getString(R.string.nav_setting));
        sharedPreferenceUtils = SharedPreferenceUtils.getInstance(getActivity());
        Ad_Remove_Flag = sharedPreferenceUtils.getBoolean("Ad_Remove_Count", false);
        Ad_Remove_Flag = true;
        if (!Ad_Remove_Flag) {
            AppAdmob.Companion.populateNativeAdRowView(getActivity(), getActivity(), medium_rectangle_view, R.layout.ad_unified, "high");
        }
        // Falls back to "USD" when no currency has been chosen yet.
        strCurrency = SharedPreferenceUtils.ft_SharedPreference.getString("KEY_Selected_Currency", "USD");
        txt_currency_type.setText(strCurrency);
        // The index mapping 0 to 7 must match the one written in the dialog's OK handler and read
        // by the radio buttons. Any other value leaves the label as it is in the layout. It is read
        // on each resume, so a format chosen in the dialog is kept.
        dateFormate_methods = SharedPreferenceUtils.ft_SharedPreference.getInt("adjusting_dateformate", 0);
        if (dateFormate_methods == 0) {
            txt_dateformate.setText(getString(R.string.dd_MM_yyyy));
        } else if (dateFormate_methods == 1) {
            txt_dateformate.setText(getString(R.string.dd_MMM_yyyy));
        } else if (dateFormate_methods == 2) {
            txt_dateformate.setText(getString(R.string.dd_MMMM_yyyy));
        } else if (dateFormate_methods == 3) {
            txt_dateformate.setText(getString(R.string.MM_dd_yyyy));
        } else if (dateFormate_methods == 4) {
            txt_dateformate.setText(getString(R.string.MMMM_dd_yyyy));
        } else if (dateFormate_methods == 5) {
            txt_dateformate.setText(getString(R.string.yyyy_MM_dd));
        } else if (dateFormate_methods == 6) {
            txt_dateformate.setText(getString(R.string.yyyy_MMM_dd));
        } else if (dateFormate_methods == 7) {
            txt_dateformate.setText(getString(R.string.yyyy_MMMM_dd));
        }
        // Becomes true only after onPostExecute has built and saved the currency list.
        is_first = SharedPreferenceUtils.ft_SharedPreference.getBoolean("Is_first_time_Call", false);


        // The currency list is built only once, after the first successful rates call
        if (is_first == false) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                task_C_C_Main = new WebserviceCallRegistrationTask_C_C_Main();
                task_C_C_Main.execute("Webservice Calling for C_C_Main");
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_currency_type: {
                // Logs the size of the backup list before the currency screen opens.
                Log.e("All_Currency_ArrayList_Copy", C_C_H_Data.All_Currency_ArrayList_Copy.size() + "");
                // If the main list is empty, it is pointed at the backup list filled after the
                // last successful fetch, so the currency screen has entries to show.
                if (C_C_H_Data.All_Currency_ArrayList.size() <= 0) {
                    C_C_H_Data.All_Currency_ArrayList = C_C_H_Data.All_Currency_ArrayList_Copy;
                }
                startActivity(new Intent(getActivity(), Curreny_List.class));
            }
            break;
            case R.id.ll_set_dateformat: {
                openDialog_for_SetDateFormate();
            }
            break;
        }
    }

    private void openDialog_for_SetDateFormate() {
        // Builds a custom dialog whose radio buttons use the same 0 to 7 index as the stored
        // "adjusting_dateformate" value.
        AlertDialog.Builder mainBuilder = new AlertDialog.Builder(getActivity());
        final View dialogView = getLayoutInflater().inflate(R.layout.date_formate_dialog_layout, null);
        mainBuilder.setView(dialogView);
        final AlertDialog alertDialog = mainBuilder.create();

        TextView txt_cancel = dialogView.findViewById(R.id.txt_cancel);
        final TextView txt_ok = dialogView.findViewById(R.id.txt_ok);
        final RadioGroup radioGroup = dialogView.findViewById(R.id.radioGroup);
        final RadioButton radioButtondd_MM_yyyy = dialogView.findViewById(R.id.dd_MM_yyyy);
        final RadioButton radioButtondd_MMM_yyyy = dialogView.findViewById(R.id.dd_MMM_yyyy);
        final RadioButton radioButtondd_MMMM_yyyy = dialogView.findViewById(R.id.dd_MMMM_yyyy);
        final RadioButton radioButtonMM_dd_yyyy = dialogView.findViewById(R.id.MM_dd_yyyy);
        final RadioButton radioButtonMMMM_dd_yyyy = dialogView.findViewById(R.id.MMMM_dd_yyyy);
        final RadioButton radioButtonyyyy_MM_dd = dialogView.findViewById(R.id.yyyy_MM_dd);
        final RadioButton radioButtonyyyy_MMM_dd = dialogView.findViewById(R.id.yyyy_MMM_dd);
        final RadioButton radioButtonyyyy_MMMM_dd = dialogView.findViewById(R.id.yyyy_MMMM_dd);

        // Rereads the stored index so the dialog always opens on the saved choice, even one saved
        // by an earlier dialog.
        dateFormate_methods = SharedPreferenceUtils.ft_SharedPreference.getInt("adjusting_dateformate", 0);

        // Preselects one button per index, e.g. 5 checks yyyy_MM_dd. Any value outside 0 to 7
        // opens the dialog with no button checked.
        if (dateFormate_methods == 0) {
            radioButtondd_MM_yyyy.setChecked(true);

        } else if (dateFormate_methods == 1) {
            radioButtondd_MMM_yyyy.setChecked(true);

        } else if (dateFormate_methods == 2) {
            radioButtondd_MMMM_yyyy.setChecked(true);

        } else if (dateFormate_methods == 3) {
            radioButtonMM_dd_yyyy.setChecked(true);

        } else if (dateFormate_methods == 4) {
            radioButtonMMMM_dd_yyyy.setChecked(true);

        } else if (dateFormate_methods == 5) {
            radioButtonyyyy_MM_dd.setChecked(true);

        } else if (dateFormate_methods == 6) {
            radioButtonyyyy_MMM_dd.setChecked(true);

        } else if (dateFormate_methods == 7) {
            radioButtonyyyy_MMMM_dd.setChecked(true);
        }


        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // NO_ID means no radio button is checked. The dialog then stays open and nothing is
                // saved.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                final RadioButton radioButton = dialogView.findViewById(selectedId);
                if (selectedId != View.NO_ID) {

                    // Each branch saves the index and sets the label from the same string resource
                    // onResume uses, e.g. choosing MMMM_dd_yyyy stores 4, so the next resume shows
                    // the same label.
                    if (selectedId == R.id.dd_MM_yyyy) {
                        SharedPreferenceUtils.ft_SharedPreference.putInt("adjusting_dateformate", 0);
                        txt_dateformate.setText(getActivity().getResources().getString(R.string.dd_MM_yyyy));


                    } else if (selectedId == R.id.dd_MMM_yyyy) {
                        SharedPreferenceUtils.ft_SharedPreference.putInt("adjusting_dateformate", 1);
                        txt_dateformate.setText(getActivity().getResources().getString(R.string.dd_MMM_yyyy));


                    } else if (selectedId == R.id.dd_MMMM_yyyy) {
                        SharedPreferenceUtils.ft_SharedPreference.putInt("adjusting_dateformate", 2);
                        txt_dateformate.setText(getActivity().getResources().getString(R.string.dd_MMMM_yyyy));

                    } else if (selectedId == R.id.MM_dd_yyyy) {
                        SharedPreferenceUtils.ft_SharedPreference.putInt("adjusting_dateformate", 3);
                        txt_dateformate.setText(getActivity().getResources().getString(R.string.MM_dd_yyyy));

                    } else if (selectedId == R.id.MMMM_dd_yyyy) {
                        SharedPreferenceUtils.ft_SharedPreference.putInt("adjusting_dateformate", 4);
                        txt_dateformate.setText(getActivity().getResources().getString(R.string.MMMM_dd_yyyy));

                    } else if (selectedId == R.id.yyyy_MM_dd) {
                        SharedPreferenceUtils.ft_SharedPreference.putInt("adjusting_dateformate", 5);
                        txt_dateformate.setText(getActivity().getResources().getString(R.string.yyyy_MM_dd));


                    } else if (selectedId == R.id.yyyy_MMM_dd) {
                        SharedPreferenceUtils.ft_SharedPreference.putInt("adjusting_dateformate", 6);
                        txt_dateformate.setText(getActivity().getResources().getString(R.string.yyyy_MMM_dd));

                    } else if (selectedId == R.id.yyyy_MMMM_dd) {
                        SharedPreferenceUtils.ft_SharedPreference.putInt("adjusting_dateformate", 7);
                        txt_dateformate.setText(getActivity().getResources().getString(R.string.yyyy_MMMM_dd));
                    }
                    // Closes only after a valid choice has been saved.
                    alertDialog.dismiss();
                }
            }
        });

        // Cancel closes the dialog without writing anything, so the stored format and the label
        // stay as they were.
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        // Lets the back key also close the dialog without saving.
        alertDialog.setCancelable(true);
    }

    /**
     * Runs the rates request off the main thread and builds the currency list on the main thread
     * when the response arrives.
     */
    private class WebserviceCallRegistrationTask_C_C_Main extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            // A new client is made for each call and shut down in the finally block below.
            HttpClient client = new DefaultHttpClient();
            try {
                HttpGet get = new HttpGet("http://apilayer.net/api/live?access_key=YOUR_ACCESS_KEY");

                HttpResponse responseGet = client.execute(get, new BasicHttpContext());
                HttpEntity resEntityGet = responseGet.getEntity();

                // Reads the whole response body as a string; any exception above leaves
                // responString unchanged.
                responString = EntityUtils.toString(resEntityGet);

            } catch (UnsupportedEncodingException e) {
                Log.e("UnsupportedEncodingException", e.toString());
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
                Log.e("ClientProtocolException", e.toString());

            } catch (IOException e) {
                e.printStackTrace();
                Log.e("IOException", e.toString());
            } finally {
                // Closes the client's connections whether the request worked or not.
                client.getConnectionManager().shutdown();
            }
            return responString;
        }

        @Override
        protected void onPostExecute(String result) {
            // Marks this task instance as cancelled once its result has arrived; a new instance is
            // made on the next resume.
            task_C_C_Main.cancel(true);
            // Reads the field, which holds the same value as result.
            if (responString != null) {
                Log.e("responce", responString);
                try {
                    JSONObject object = new JSONObject(responString);
                    // A response without a "source" key is ignored, so the flag stays false and
                    // the fetch runs again on the next resume with a network.
                    if (object.has("source")) {
                        String str_source = object.getString("source");
                        String str_quotes = object.getString("quotes");
                        Log.e("str_source", "" + str_source);
                        Log.e("str_quotes", "" + str_quotes);

                        JSONObject quotes = new JSONObject(str_quotes);

                        // If quotes has no "USDINR" key, getString throws, the outer catch skips
                        // the whole list build, and the flag stays unset.
                        String str_USDINR = quotes.getString("USDINR");
                        Log.e("str_USDINR", "" + str_USDINR);

                        String symbol;
                        // Builds one entry per country code from the parallel static arrays. The
                        // symbol joins "USD" with the code, so a code such as EUR gives "USDEUR".
                        // If country_name or country_icon is shorter than country_code, that
                        // entry's index error is caught and only that entry is skipped.
                        for (int i = 0; i < C_C_H_Data.country_code.length; i++) {
                            Currency_Data currency_data = new Currency_Data();
                            symbol = "USD" + C_C_H_Data.country_code[i];
                            try {
                                currency_data.setCurrency_full_name(C_C_H_Data.country_name[i]);
                                currency_data.setName(C_C_H_Data.country_code[i]);
                                currency_data.setCurrency_icon(C_C_H_Data.country_icon[i]);
                                currency_data.setSymbol(symbol);
                                // Entries are appended to the existing list, not written into a
                                // new one.
                                C_C_H_Data.All_Currency_ArrayList.add(currency_data);
                            } catch (Exception e) {
                                Log.e("quotes.getString ", e.toString());
                            }
                        }

                        // Both fields now refer to the same list object, not to two separate
                        // lists.
                        C_C_H_Data.All_Currency_ArrayList_Copy = C_C_H_Data.All_Currency_ArrayList;
                        // Saves the list as JSON and then sets the flag, so later resumes no
                        // longer start the fetch.
                        String strjson = gson.toJson(C_C_H_Data.All_Currency_ArrayList);
                        SharedPreferenceUtils.ft_SharedPreference.putString("All_Currency_json_ArrayList", strjson);
                        SharedPreferenceUtils.ft_SharedPreference.putBoolean("Is_first_time_Call", true);

                    }
                } catch (Exception e) {
                    Log.e("json data Error", e.toString());
                }

            } else {
                Log.e("on post else", "else");
            }
        }


    }

    /**
     * Opens a 24-hour picker that starts at the current time, not at the saved reminder time.
     */
    public void showReminderTimePicker() {
        final Calendar myCalender = Calendar.getInstance();
        int hour = myCalender.get(Calendar.HOUR_OF_DAY);
        int minute = myCalender.get(Calendar.MINUTE);
        TimePickerDialog.OnTimeSetListener myTimeListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                // The time is saved only while the picker's view is on screen.
                if (view.isShown()) {
                    myCalender.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    myCalender.set(Calendar.MINUTE, minute);
                    Log.e("hourOfDay", ":::" + hourOfDay);
                    Log.e("minute", ":::" + minute);

                    // Saves the hour and minute separately under the keys that onCreateView reads
                    // for the label.
                    SharedPreferenceUtils.ft_SharedPreference.putInt("notification_hours", hourOfDay);
                    SharedPreferenceUtils.ft_SharedPreference.putInt("notification_mins", minute);
                    // Formats with zero-padded minutes, e.g. 9 and 5 give "9:05", matching the
                    // label built in onCreateView.
                    String reminderTime = String.format("%d:%02d", hourOfDay, minute);
                    txt_reminder_time.setText(reminderTime);

                    // The notification is rescheduled through the host only when reminders are on;
                    // with the switch off the new time is just stored.
                    if (SharedPreferenceUtils.ft_SharedPreference.getBoolean_new("notification_on_off")) {
                        mainActivity.Local_Notification_For_Daily_Expense();
                    }

                }
            }
        };
        TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), myTimeListener, hour, minute, true);

        mTimePicker.setTitle("Set Expense Notification Time");
        // Sets a white window background on the picker dialog before it is shown.
        mTimePicker.getWindow().setBackgroundDrawableResource(android.R.color.white);
        mTimePicker.show();

    }


    /**
     * Returns the activity's parent activity when there is one, otherwise the fragment's own
     * activity.
     */
    private Context getDialogContext()
    {
        Context context = getActivity();
        if (getActivity().getParent() != null)
            context = getActivity().getParent();
        return context;
    }
}
