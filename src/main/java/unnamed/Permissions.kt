/*
 * Checks and requests the storage and write-settings permissions, opens the system screens where
 * the user grants them, and shows a dialog explaining the need before sending the user there. The
 * storage request goes through PermissionX, which passes its granted flag and its granted and
 * denied lists straight to the caller.
 */
package unnamed

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

object PermissionHelper {
    private const val STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE

    /** From Android 10 on, the app's own storage needs no permission. */
    fun hasStoragePermission() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
        ContextCompat.checkSelfPermission(ActivityStack.app, STORAGE) == PackageManager.PERMISSION_GRANTED

    /**
     * This needs API 23. The user can grant it only on the settings screen that showSettingsGuide
     * opens.
     */
    fun hasWriteSettingsPermission() = Settings.System.canWrite(ActivityStack.app)

    fun requestPermissions(activity: FragmentActivity, result: (Boolean, List<String>, List<String>) -> Unit) =
        PermissionX.init(activity).permissions(STORAGE).request { granted, grantedList, deniedList -> result(granted, grantedList, deniedList) }

    fun showSettingsGuide(activity: Activity) = open(activity, Settings.ACTION_MANAGE_WRITE_SETTINGS)
    fun openAppSettings(activity: Activity) = open(activity, Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

    /**
     * The package: URI points both settings screens at this app's own page rather than at a
     * general list.
     */
    private fun open(activity: Activity, action: String) =
        activity.startActivity(Intent(action, Uri.parse("package:" + activity.packageName)))
}

/** Explains a missing permission: type 1 system settings, type 2 storage; [onConfirm] on OK. */
object PermissionDialog {
    fun show(activity: Activity, type: Int, onConfirm: () -> Unit) {
        // Any type other than 1 gets the storage message.
        val msg = if (type == 1) "设置充电提示音需要开启“修改系统设置”权限" else "需要存储权限才能保存铃声"
        AlertDialog.Builder(activity).setMessage(msg)
            .setPositiveButton("去设置") { _, _ -> onConfirm() }
            .setNegativeButton("取消", null).show()
    }
}
