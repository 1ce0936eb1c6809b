/*
 * Stand-in for TedPermission 2.x's PermissionListener (gun0912:tedpermission): served only with a
 * later API (List instead of ArrayList, another package in 3.x).
 */
package com.gun0912.tedpermission;

import java.util.ArrayList;

public interface PermissionListener {

    void onPermissionGranted();

    void onPermissionDenied(ArrayList<String> deniedPermissions);
}
