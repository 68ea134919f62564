/*
 * Shows an info screen whose rows each launch an outside action when tapped: opening web pages or
 * social profiles, composing a feedback email, sharing a store link through an editable dialog, or
 * opening the store listing. onCreate builds the store link from the package name. onCreateView
 * inflates the layout, registers this fragment as the listener for every row and shows the
 * installed version. onClick then dispatches on the tapped view's id, logging an analytics event
 * before each launch, and several app-specific links fall back to a web address when no app takes
 * them. The version read in onCreateView is later put into the feedback email.
 */
package com.zentetec.budget.expensemanager.ui.main.fragment;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Selection;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;

import com.zentetec.budget.expensemanager.R;
import com.zentetec.budget.expensemanager.databinding.FragmentInfoBinding;
import com.zentetec.budget.expensemanager.utils.FBAnalytics;

/**
 * One click listener serves all rows, so adding a row means registering it in onCreateView and
 * adding a branch for its id in onClick.
 */
public class InfoFragment extends Fragment implements View.OnClickListener {
    public ActionBar mActionBar;
    private FragmentInfoBinding fragmentInfoBinding;
    /**
     * Filled from the package info in onCreateView and reused in the contact email body; it stays
     * empty until then.
     */
    private String version = "";
    /**
     * Rebuilt from manufacturer and model on each contact tap, so a device reporting maker X and
     * model Y gives "X Y".
     */
    private String modelName = "";

    /**
     * Built in onCreate and null before it; both the share text and the rate fallback depend on
     * it.
     */
    private String APP_LINK;
    private String instagramURL = "https://www.instagram.com/sampledev/";
    /**
     * App-scheme addresses are tried first, and the matching https addresses serve as fallbacks
     * when no installed app accepts the scheme.
     */
    private String instagramAppURL = "instagram://user?username=sampledev";

    private String facebookURL="https://www.facebook.com/sampledevstudio";
    private String facebookAppURL = "fb://profile/sampledevstudio";

    private String twitterURL="https://twitter.com/SampleDev";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setHasOptionsMenu(true);
        // For a package named a.b the link ends in details?id=a.b; it needs the fragment to be
        // attached to an activity.
        APP_LINK = "https://play.google.com/store/apps/details?id=" + getActivity().getPackageName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is not attached here because the fragment manager adds the returned view to the
        // container itself.
        fragmentInfoBinding = FragmentInfoBinding.inflate(inflater, container, false);

        // Every row shares this listener, so onClick tells rows apart only by view id.
        fragmentInfoBinding.llContactUS.setOnClickListener(this);
        fragmentInfoBinding.llShareApp.setOnClickListener(this);
        fragmentInfoBinding.llRateThisApp.setOnClickListener(this);
        fragmentInfoBinding.llMoreApps.setOnClickListener(this);
        fragmentInfoBinding.llVisitOurWebsite.setOnClickListener(this);
        fragmentInfoBinding.llLikeUsOnFacebook.setOnClickListener(this);
        fragmentInfoBinding.llFollowUsOnInstagram.setOnClickListener(this);
        fragmentInfoBinding.llFollowUsOnTwitter.setOnClickListener(this);
        fragmentInfoBinding.txtPrivacy.setOnClickListener(this);

        PackageManager packageManager = getActivity().getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flags of 0 request the basic package info, which includes versionName.
            packageInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version = packageInfo.versionName;
        // Two spaces separate the label from the version name, as in the label followed by "
        // 1.2".
        fragmentInfoBinding.txtAppVersion.setText(getString(R.string.version) + "  " + version);

        // Logged each time the view is created, so returning to the screen counts as another
        // visit.
        FBAnalytics.onFirebaseEventLog(getActivity(), "info_page_visit");

        return fragmentInfoBinding.getRoot();
    }


    @Override
    public void onClick(View v) {
        // The tapped id is compared against each row id in turn; an id with no branch does
        // nothing.
        if (v.getId() == R.id.ll_visit_our_website) {
            try {
                FBAnalytics.onFirebaseEventLog(getActivity(), "follow_us_on_our_website");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.sampledev.example"));
                startActivity(intent);
            } catch (Exception e) {
                Log.e("Error ", e.toString());
            }
        } else if (v.getId() == R.id.ll_ContactUS) {
            try {
                FBAnalytics.onFirebaseEventLog(getActivity(), "info_contact_us");
                // The body puts app name, version, OS release and device model on separate lines
                // so each message carries the sender's device details.
                String OS = Build.VERSION.RELEASE;
                modelName = Build.MANUFACTURER + " " + Build.MODEL;
                String subject = getString(R.string.feedback_for) + " " + getString(R.string.app_name);
                String message = getString(R.string.title_app_name) + " " + getString(R.string.app_name) + " \n" +
                        getString(R.string.title_app_version) + " " + version + " \n" +
                        getString(R.string.title_os_version) + " " + OS + " \n" +
                        getString(R.string.title_device_model) + " " + modelName + " \n";
                Intent email = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type steers the chooser toward email apps, and the recipient
                // is wrapped in an array because EXTRA_EMAIL takes a String array.
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@sampledev.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, subject);
                email.putExtra(Intent.EXTRA_TEXT, message);
                // Wrapping the intent in a chooser lets the user pick the mail app on each send.
                startActivity(Intent.createChooser(email, "Send email..."));

            } catch (Exception e) {

            }
        }
        else if (v.getId() == R.id.ll_follow_us_on_twitter) {
            try {
                FBAnalytics.onFirebaseEventLog(getActivity(), "follow_us_on_twitter");
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(twitterURL));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("Error ", e.toString());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(twitterURL));
                // The system chooser starts even with no app for the link and says so.
                startActivity(Intent.createChooser(intent, null));
            }
        }
        else if (v.getId() == R.id.ll_follow_us_on_instagram) {
            FBAnalytics.onFirebaseEventLog(getActivity(), "follow_us_on_instagram");
            Uri link = Uri.parse(instagramAppURL);
            Intent likeIntent = new Intent(Intent.ACTION_VIEW, link);
            // Setting the package limits the intent to the Instagram app, so without that app the
            // start throws and the catch below runs.
            likeIntent.setPackage("com.instagram.android");
            try {
                startActivity(likeIntent);
            } catch (ActivityNotFoundException e) {
                // Instagram app not installed, open the web profile instead
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(instagramURL)));
            }

        } else if (v.getId() == R.id.ll_like_us_on_facebook) {
            FBAnalytics.onFirebaseEventLog(getActivity(), "follow_us_on_facebook");
            Uri link = Uri.parse(facebookAppURL);
            // No package is set, so any app registered for the fb scheme may handle it; only when
            // none does is the web profile opened.
            Intent likeIntent = new Intent(Intent.ACTION_VIEW, link);
            try {
                startActivity(likeIntent);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(facebookURL)));
            }

        } else if (v.getId() == R.id.ll_Share_App) {
            FBAnalytics.onFirebaseEventLog(getActivity(), "info_share_app");
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            // Inflated with no parent because the dialog gives the view one when setView attaches
            // it.
            View linkView = inflater.inflate(R.layout.d_i_s_c_edit, null);
            AlertDialog.Builder build = new AlertDialog.Builder(getActivity());
            build.setTitle(getString(R.string.app_name));
            build.setView(linkView);
            final EditText edtText = linkView.findViewById(R.id.edtName);
            // The prefilled text joins the top phrase, app name, middle phrase, store link and
            // bottom phrase with spaces, and the user may edit it before sending.
            edtText.setText(getString(R.string.Share_App_Body_top) + " " + getString(R.string.app_name) + " " +
                    getString(R.string.Share_App_Body_middle) + " " + APP_LINK + " " + getString(R.string.Share_App_Body_bottom));
            // Moving the cursor to the text length places it after the prefilled text, so typing
            // continues at the end.
            int end = edtText.length();
            Selection.setSelection(edtText.getText(), end);
            // Not cancelable, so the dialog closes only through its two buttons.
            build.setCancelable(false)
                    .setPositiveButton(getString(R.string.send), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Read when Send is pressed, so the user's edits are what gets shared.
                            String texttoSend = edtText.getText().toString();
                            Intent sendIntent = new Intent(android.content.Intent.ACTION_SEND);
                            sendIntent.setType("text/plain");
                            sendIntent.putExtra(Intent.EXTRA_EMAIL, "");
                            // The new-task flag starts the chosen app in its own task.
                            sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            sendIntent.putExtra(Intent.EXTRA_SUBJECT, " " + getString(R.string.app_name) + " " + getString(R.string.Share_App_Sub));
                            sendIntent.putExtra(Intent.EXTRA_TEXT, texttoSend);
                            try {
                                // A missing share target is caught, and the dialog simply closes.
                                startActivity(Intent.createChooser(sendIntent, "Send Message..."));
                            } catch (ActivityNotFoundException ex) {
                            }
                        }
                    }).setNegativeButton(getString(R.string.dailog_cancle), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            });
            AlertDialog alert = build.create();
            alert.show();
        } else if (v.getId() == R.id.ll_Rate_This_App) {

            FBAnalytics.onFirebaseEventLog(getActivity(), "info_rate_this_app");

            try {
                // The market scheme opens the store app at this package's page; when that throws,
                // the https link built in onCreate is used.
                Uri appUri = Uri.parse(String.format("market://details?id=%s", getActivity().getPackageName()));
                startActivity(new Intent(Intent.ACTION_VIEW).setData(appUri));
            } catch (Exception e) {
                // No store app: open the store page on the web instead
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(APP_LINK)));
            }
        } else if (v.getId() == R.id.ll_More_Apps) {
            FBAnalytics.onFirebaseEventLog(getActivity(), "info_more_apps");
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Opens a store search limited to one publisher's listings through the pub: query.
                intent.setData(Uri.parse("http://play.google.com/store/search?q=pub:Sample+Dev+Studio"));
                startActivity(intent);
            } catch (Exception e) {
                Log.e("Error ", e.toString());
            }
        } else if (v.getId() == R.id.txt_privacy) {
            FBAnalytics.onFirebaseEventLog(getActivity(), "privacy_policy_page_visit");
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The privacy address comes from a string resource, so it can change without
                // touching this code.
                intent.setData(Uri.parse(getString(R.string.str_privacy_link)));
                startActivity(intent);
            } catch (Exception e) {
                Log.e("Error ", e.toString());
            }
        }

    }
}
