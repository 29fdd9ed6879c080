package cn.altelio.deliver.utils.permission;

import android.support.v4.app.ActivityCompat;

import java.util.List;

/**
 * Receives the split result of a permission request made through PermissionUtils.
 */
public interface FcPermissionsCallbacks extends ActivityCompat.OnRequestPermissionsResultCallback {

    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
