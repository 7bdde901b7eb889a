/*
 * Checks whether Google Play services can be used on the device. When the reported problem is one
 * the library can show an error dialog for, it shows that dialog, and cancelling the dialog closes
 * the calling activity.
 */
package be.evlarix.siteannonce.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class PlayServicesUtils {

    public static boolean checkGooglePlaySevices(final Activity activity) {
        boolean state = false;

        int googlePlayResult = GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity);

        switch (googlePlayResult) {
            case ConnectionResult.SUCCESS:
                state = true;
                break;
            // These four codes share one path: the library's own error dialog, built with request
            // code 0.
            case ConnectionResult.SERVICE_MISSING:
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED:
            case ConnectionResult.SERVICE_DISABLED:
            case ConnectionResult.SERVICE_INVALID:
                int requestCode = 0;
                Dialog alertDialog = GooglePlayServicesUtil.getErrorDialog(googlePlayResult, activity, requestCode);
                // Leave the activity when the dialog is cancelled
                alertDialog.setOnCancelListener(
                    new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            activity.finish();
                        }
                    }
                );
                alertDialog.show();
                break;
        }

        // True only for SUCCESS; any result code not listed above skips the dialog and also
        // returns false.
        return state;
    }

}
