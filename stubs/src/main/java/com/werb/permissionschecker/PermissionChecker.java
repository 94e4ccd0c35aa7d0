// Stand-in for PermissionsChecker (com.werb): finds which permissions the app lacks, asks Android for them (request code 0) and tells the user what is still refused.
package com.werb.permissionschecker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class PermissionChecker {
    private final Activity activity;
    private final List<String> lacking = new ArrayList<>();

    public PermissionChecker(Activity activity) {
        this.activity = activity;
    }

    public boolean isLackPermissions(String[] permissions) {
        lacking.clear();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                lacking.add(p);
            }
        }
        return !lacking.isEmpty();
    }

    /** The answer comes to the activity's onRequestPermissionsResult with request code 0. */
    public void requestPermissions() {
        ActivityCompat.requestPermissions(activity, lacking.toArray(new String[0]), 0);
    }

    public boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Shows, under this title, the permissions that are still refused. */
    public void setTitle(String title) {
        isLackPermissions(lacking.toArray(new String[0]));
        new AlertDialog.Builder(activity).setTitle(title)
                .setMessage(TextUtils.join("\n", lacking))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
