package unnamed

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.app.WallpaperManager
import android.content.pm.PackageManager

/** Which screen a wallpaper is set on, as WallpaperManager's flags. */
enum class WallpaperTarget(val which: Int) {
    LockWallpaper(WallpaperManager.FLAG_LOCK),
    DesktopWallpaper(WallpaperManager.FLAG_SYSTEM),
    DesktopAndLockWallpaper(WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)
}

object WallpaperSetter {
    /** With the wallpaper permission held, lets the user pick lock screen, desktop or both and runs that choice. */
    fun setWallpaperWithPermission(activity: Activity, onLock: () -> Unit, onDesktop: () -> Unit, onBoth: () -> Unit) {
        if (activity.checkSelfPermission(Manifest.permission.SET_WALLPAPER) != PackageManager.PERMISSION_GRANTED) {
            ToastUtil.showToast("没有设置壁纸的权限")
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("设置壁纸")
            .setItems(arrayOf("设为锁屏", "设为桌面", "桌面和锁屏")) { _, which -> listOf(onLock, onDesktop, onBoth)[which]() }
            .show()
    }

    /** Shows and returns the dialog telling whether setting the wallpaper worked. */
    fun buildResultDialog(activity: Activity, success: Boolean): Dialog =
        AlertDialog.Builder(activity).setMessage(if (success) "壁纸设置成功" else "壁纸设置失败").show()
}
