/*
 * Static helpers that test whether the device has an active network of an accepted kind and show
 * an alert when it has none. isNetworkAvailable chooses the connectivity API by platform level and
 * turns any failure into false. showAlertDialog_InterNet only shows a message and does not recheck
 * the network.
 */
package com.zentetec.budget.expensemanager.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;

import com.zentetec.budget.expensemanager.R;

public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static boolean isNetworkAvailable(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                // Before API 23, only a connected Wi-Fi or mobile network counts; Ethernet, VPN
                // and every other type give false.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    final NetworkInfo ni = cm.getActiveNetworkInfo();

                    if (ni != null) {
                        return (ni.isConnected() && (ni.getType() == ConnectivityManager.TYPE_WIFI || ni.getType() == ConnectivityManager.TYPE_MOBILE));
                    }
                } else {
                    final Network n = cm.getActiveNetwork();

                    if (n != null) {
                        // From API 23 the test is by transport: cellular, Wi-Fi or VPN. Having one
                        // of these transports is enough; whether the network actually reaches the
                        // internet is not checked.
                        final NetworkCapabilities nc = cm.getNetworkCapabilities(n);


                        return (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(NetworkCapabilities.TRANSPORT_VPN));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception is logged, and the method then falls through to false.
            Log.e(" isNetworkAvailable ", e.toString());
        }
        return false;
    }
    public static void showAlertDialog_InterNet(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AlertDialogTheme);
        AlertDialog alertDialog = builder.create();
        alertDialog.setTitle(context.getString(R.string.dialog_Title_No_InternetConncetion));
        alertDialog.setMessage(context.getString(R.string.dialog_check_internet_connection));
        // The click handler is empty; pressing the button simply closes the dialog.
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, context.getString(R.string.dailog_Ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alertDialog.show();
    }
}
