/*
 * Downloads a chosen ring file and records it as the charging sound, running permission checks
 * through a request-and-result loop, and registers a receiver for power and charging broadcasts.
 * setChargeSound passes straight to downloadAndSetRing, which stops and asks for permissions when
 * storage access is missing. The result handler then either prompts about the settings permission,
 * retries the request, or sends the user to app settings. Both successful download callbacks store
 * the path and display name through saveSetting, and store a JSON record under the "charge" key.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import com.jallenia.base.base.BaseActivity
import com.jallenia.tools.util.LoadingUtils
import com.jallenia.wallpaper.model.FreeRingsBean
import com.jallenia.wallpaper.receiver.ChargeSoundReceiver
import com.didichuxing.doraemonkit.util.ToastUtils
import java.io.File

object ChargeSoundManager {

    private fun BaseActivity<*, *>.onPermissionResult(
        granted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // A denied result reads the first denied entry, so granted false with an empty deniedList
        // throws. While a rationale may still be shown, the dialog's click calls requestPermission
        // again and repeats this loop.
        if (granted) {
            // 基础权限已获得，检查系统设置权限
            if (!PermissionHelper.hasWriteSettingsPermission()) {
                PermissionDialog.show(this, 1) {
                    PermissionHelper.showSettingsGuide(this)
                }
            }
        } else {
            // 权限被拒绝
            val deniedPermission = deniedList[0]

            // 显示权限拒绝对话框
            PermissionDialog.show(this, 2) {
                // 对话框点击回调 - 处理后续逻辑
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, deniedPermission)) {
                    // 权限被永久拒绝，引导用户到设置页
                    PermissionHelper.openAppSettings(this)
                } else {
                    // 权限可以再次请求
                    requestPermission(this)
                }
            }
        }
    }

    private fun downloadAndSetRing(
        ringUrl: String,
        id: String,
        title: String,
        activity: BaseActivity<*, *>,
        isBackgroundDown: Boolean
    ) {
        if (!PermissionHelper.hasStoragePermission()) {
            // Nothing is downloaded on this pass; setChargeSound has to be called again after the
            // permission is granted.
            requestPermission(activity)
            return
        }
        if (!isBackgroundDown) LoadingUtils.showLoadingDialog(activity, "设置中")
        val destDir = RingStorage.ringDirectory()
        // With title Bell and id 42 this gives Bell_42.aac, or Bell.aac when
        // FeatureFlags.useTitleOnly() is true.
        val fileName = (if(FeatureFlags.useTitleOnly()) title else "${title}_${id}") + ".aac"

        val callback = object : RingDownloader.Callback {
            // 文件已存在回调
            override fun onAlreadyDownloaded(filePath: String, fileUrl: String) {
                // A file that is already present is handled the same as a fresh download: the
                // dialog is closed, the path is saved and the choice is stored.
                LoadingUtils.closeDialog()
                LogHelper.info("dev", "充电音已下载:${ringUrl}")
                saveSetting(filePath)
                JsonHelper.toJson(FreeRingsBean(filePath, title)).apply {
                    SpUtils.put("charge", this)//保存用户点的选项
                }
            }

            // 下载成功回调
            override fun onDownloadSuccess(filePath: String, fileUrl: String) {
                LoadingUtils.closeDialog()
                LogHelper.info("dev", "充电音下载完成:${ringUrl}")
                saveSetting(filePath)
                JsonHelper.toJson(FreeRingsBean(filePath, title))
                JsonHelper.toJson(FreeRingsBean(filePath, title)).apply {
                    SpUtils.put("charge", this)//保存用户点的选项
                }
            }

            // 下载失败回调
            override fun onDownloadFailed(filePath: String, fileUrl: String) {
                LoadingUtils.closeDialog()
                // Failure saves nothing, so the previous charging sound settings stay in place.
                Toast.makeText(activity, "下载失败，请重试", Toast.LENGTH_SHORT).show()
            }

            // 取消回调
            override fun cancel() {
                LoadingUtils.closeDialog()
            }
        }
        // 调用下载方法
        RingDownloader.download(
            ctx = activity,
            fileUrl = ringUrl,//需要下载的文件地址
            fileName = fileName,//指定下载后文件名
            destDir = destDir.absolutePath,//需要将文件下载至哪个文件夹
            isBackgroundDown = isBackgroundDown,//是否后台下载
            callback = callback
        )
    }

    private fun saveSetting(path: String?) {
        // 保存设置
        SpUtils.put("CHARGE_SOURCE_PATH", path)
        // The display name wraps only the last segment of path in a fixed label.
        SpUtils.put("CHARGE_SOURCE_NAME", "默认铃声 (${File(path).name})")
        ToastUtils.showShort("设置成功")
        LogHelper.info("dev","<<<<>>>>设置成功")
    }

    private fun requestPermission(activity: BaseActivity<*, *>) {
        PermissionHelper.requestPermissions(activity) { granted, grantedList, deniedList ->
            activity.onPermissionResult(granted, grantedList, deniedList)
        }
    }


    fun setChargeSound(
        ringUrl: String,
        title: String,
        id: String,
        activity: BaseActivity<*, *>,
        isBackgroundDown: Boolean
    ) {
        downloadAndSetRing(ringUrl, id, title, activity, isBackgroundDown)
    }


    /**
     * Each call registers a new ChargeSoundReceiver instance and keeps no reference to it, so
     * calling this twice registers two receivers.
     */
    fun registerReceiver( context: Context) {
        val intentFilter = IntentFilter().apply {
            addAction(BatteryManager.ACTION_CHARGING) // 设置监听充电中
            addAction(BatteryManager.ACTION_DISCHARGING) // 设置监听未充电
            addAction(Intent.ACTION_POWER_CONNECTED)
        }

        context.registerReceiver(ChargeSoundReceiver(), intentFilter)
    }

}
