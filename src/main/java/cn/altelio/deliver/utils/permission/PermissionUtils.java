package cn.altelio.deliver.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission helper for an Activity host; results come back through the host's
 * onRequestPermissionsResult, which hands them to handlePermissionResult.
 */
public class PermissionUtils {

    /** All granted: the host's onPermissionsGranted at once. Otherwise the system request. */
    public static void requestPermissions(Object host, String rationale, int requestCode, String... perms) {
        Activity activity = (Activity) host;
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(activity, perms, requestCode);
                return;
            }
        }
        ((FcPermissionsCallbacks) host).onPermissionsGranted(requestCode, Arrays.asList(perms));
    }

    /**
     * Splits the result into granted and denied lists and calls each FcPermissionsCallbacks
     * receiver with the lists that are not empty.
     */
    public static void handlePermissionResult(int requestCode, String[] permissions, int[] grantResults,
                                              Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
        }
        for (Object receiver : receivers) {
            if (!(receiver instanceof FcPermissionsCallbacks)) {
                continue;
            }
            if (!granted.isEmpty()) {
                ((FcPermissionsCallbacks) receiver).onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                ((FcPermissionsCallbacks) receiver).onPermissionsDenied(requestCode, denied);
            }
        }
    }

    /**
     * If one of the denied permissions is denied for good (the system no longer asks), shows msg
     * in a dialog whose positive button opens this app's settings page, and returns true.
     * Otherwise shows nothing and returns false.
     */
    public static boolean showRationale(Object host, String msg, int positiveButton, int negativeButton,
                                        DialogInterface.OnClickListener negativeListener,
                                        List<String> deniedPerms) {
        final Activity activity = (Activity) host;
        for (String perm : deniedPerms) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                new AlertDialog.Builder(activity)
                        .setMessage(msg)
                        .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", activity.getPackageName(), null)));
                            }
                        })
                        .setNegativeButton(negativeButton, negativeListener)
                        .show();
                return true;
            }
        }
        return false;
    }
}
