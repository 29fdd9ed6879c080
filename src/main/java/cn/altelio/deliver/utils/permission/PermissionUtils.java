package cn.altelio.deliver.utils.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission helper. The host is an Activity or a support Fragment; results come back
 * through the host's onRequestPermissionsResult, which hands them to handlePermissionResult.
 */
public class PermissionUtils {

    /**
     * All granted: the host's onPermissionsGranted at once. Otherwise the system request, after a
     * dialog with the rationale when the system says one should be shown (cancel there counts as
     * denied).
     */
    public static void requestPermissions(final Object host, String rationale, final int requestCode,
                                          final String... perms) {
        if (hasPermissions(getContext(host), perms)) {
            if (host instanceof FcPermissionsCallbacks) {
                ((FcPermissionsCallbacks) host).onPermissionsGranted(requestCode, Arrays.asList(perms));
            }
            return;
        }
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale = showRationale || shouldShowRationale(host, perm);
        }
        if (showRationale) {
            new AlertDialog.Builder(getContext(host))
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            executeRequest(host, requestCode, perms);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (host instanceof FcPermissionsCallbacks) {
                                ((FcPermissionsCallbacks) host).onPermissionsDenied(requestCode, Arrays.asList(perms));
                            }
                        }
                    })
                    .show();
        } else {
            executeRequest(host, requestCode, perms);
        }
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
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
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
        for (String perm : deniedPerms) {
            if (!shouldShowRationale(host, perm)) {
                final Context context = getContext(host);
                new AlertDialog.Builder(context)
                        .setMessage(msg)
                        .setPositiveButton(positiveButton, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.fromParts("package", context.getPackageName(), null));
                                context.startActivity(intent);
                            }
                        })
                        .setNegativeButton(negativeButton, negativeListener)
                        .show();
                return true;
            }
        }
        return false;
    }

    private static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static boolean shouldShowRationale(Object host, String perm) {
        if (host instanceof Activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale((Activity) host, perm);
        }
        return ((Fragment) host).shouldShowRequestPermissionRationale(perm);
    }

    private static void executeRequest(Object host, int requestCode, String... perms) {
        if (host instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) host, perms, requestCode);
        } else {
            ((Fragment) host).requestPermissions(perms, requestCode);
        }
    }

    private static Context getContext(Object host) {
        if (host instanceof Activity) {
            return (Activity) host;
        }
        return ((Fragment) host).getActivity();
    }
}
