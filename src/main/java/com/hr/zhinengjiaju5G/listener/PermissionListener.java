/*
 * Outcome callback for a permission request: one method for a grant, and one that receives the
 * denied permission names.
 */
package com.hr.zhinengjiaju5G.listener;

import java.util.List;

/*
 *       权限申请
 */

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> deniedPermission);
}
