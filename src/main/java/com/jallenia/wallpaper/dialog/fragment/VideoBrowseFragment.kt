/*
 * Plays a video wallpaper in a SurfaceView, downloading the file first and then looping it in a
 * MediaPlayer. On resume the fragment either restarts a player that onPause paused or downloads
 * the file again and builds a new player. The surface callbacks keep surfaceReady up to date. The
 * download callback waits on the main thread until that flag is true before it creates the player.
 * releasePlayer runs when the surface is destroyed, before each new player is built, and in
 * onDestroy.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.SurfaceHolder
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.wallpaper.databinding.FragmentVideoBrowseBinding
import com.jallenia.wallpaper.util.AriaDownloadManagement
import com.jallenia.wallpaper.util.FileNameHelper
import com.jallenia.wallpaper.view.weight.LoadingDialog
import com.didichuxing.doraemonkit.util.ToastUtils
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.DownloadListener
import unnamed.Logger
import unnamed.NetworkUtils
import unnamed.PowerSaveMode

/**
 * 视频浏览
 */
class VideoBrowseFragment : BaseLazyFragment<BaseViewModel<*>, FragmentVideoBrowseBinding>(),
    SurfaceHolder.Callback {

    /**
     * Video URL read from the "INDEX_PATH" argument in initView; while it is empty, downloadVideo
     * shows a toast and starts nothing.
     */
    private var indexPath: String = ""

    private var loadingDialog: LoadingDialog? = null

    private var mediaPlayer: MediaPlayer? = null
    /**
     * Gates player creation, since the player needs a live surface to draw on; set in
     * surfaceCreated and cleared in surfaceDestroyed.
     */
    private var surfaceReady = false

    companion object {
        /**
         * Stores the URL under the same key that initView reads back.
         */
        fun newInstance(videoUrl: String) =
            VideoBrowseFragment().apply {
                arguments = Bundle().apply {
                    putString("INDEX_PATH", videoUrl)
                }
            }
    }

    override fun getLayoutId(): Int = R.layout.fragment_video_browse

    override fun initView() {
        arguments?.let {
            indexPath = it.getString("INDEX_PATH", "")
        }
        loadingDialog = LoadingDialog(requireContext())
        binding.videoSurface.holder.addCallback(this) // 注册回调
    }

    // 窗口创建完成
    override fun surfaceCreated(holder: SurfaceHolder) {
        surfaceReady = true
    }

    // 窗口尺寸改变
    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
    }

    // 窗口销毁
    override fun surfaceDestroyed(holder: SurfaceHolder) {
        surfaceReady = false
        releasePlayer()
    }

    override fun lazyLoadData() {

    }

    /**
     * True only when onPause actually paused a playing player; onResume clears it and restarts
     * that player instead of downloading again.
     */
    private var wasPlaying = false

    private var paused = true


    override fun onPause() {
        super.onPause()
        paused = true
        try {
            if (mediaPlayer?.isPlaying == true) {
                mediaPlayer?.pause()
                wasPlaying = true
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The first resume has wasPlaying false, so it downloads. After a pause taken during playback
     * it calls start again, unless power-save mode is on, in which case it downloads again. If
     * start throws, it also falls back to downloading.
     */
    override fun onResume() {
        paused = false
        super.onResume()
        Logger.log("onResume")
        if (!paused) {
            try {
                if (wasPlaying && !PowerSaveMode.isEnabled()) {
                    wasPlaying = false
                    mediaPlayer?.start()
                } else {
                    downloadVideo(indexPath)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                downloadVideo(indexPath)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun downloadVideo(videoUrl: String) {
        if (!NetworkUtils.isNetworkAvailable(requireContext())) {
            ToastUtils.showShort("暂无网络")
            return
        }
        if (TextUtils.isEmpty(videoUrl)) {
            ToastUtils.showShort("壁纸URL为空")
            return
        }

        // The same name is used to locate the finished file in the download directory, so both
        // places must build it identically.
        val fileName = FileNameHelper.getFileName(videoUrl) + ".mp4"

        loadingDialog?.show()

        AriaDownloadManagement.getInstance().startDownloadFile(
            videoUrl, fileName,
            object : DownloadListener {
                override fun onDownloadComplete(result: Boolean) {
                    // Moves back to the main thread, because this block touches views, the dialog
                    // and the player.
                    launch(Dispatchers.Main) {
                        try {
                            if (!result) {
                                ToastUtils.showShort("下载失败!")
                                return@launch
                            }
                            val file =
                                File(
                                    AriaDownloadManagement.getInstance().DOWNLOAD_DIR_PATH,
                                    fileName
                                )
                            if (!file.exists()) {
                                ToastUtils.showShort("下载失败!")
                                return@launch
                            }
                            // Frees any earlier player so that a download triggered again on
                            // resume does not leave two players bound to the surface.
                            releasePlayer()
                            // Surface 就绪后再创建 MediaPlayer
                            while (!surfaceReady) {
                                // Suspends rather than blocks, so the surface callbacks can still
                                // run on the main thread and set the flag; if the surface never
                                // appears, the loop keeps waiting.
                                delay(1000)
                            }
                            // MediaPlayer.create returns null when it cannot prepare the file, and
                            // the safe call below then skips setup.
                            mediaPlayer = MediaPlayer.create(requireContext(), Uri.fromFile(file))
                            mediaPlayer?.apply {
                                setDisplay(binding.videoSurface.holder)
                                // 想要铺满黄金位，用 SCALE_TO_FIT_WITH_CROPPING
                                setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING)
                                isLooping = true
                                start()
                                setVolume(1f, 1f) // 若要静音改 0f
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Any setup error closes the host activity; a page already destroyed
                            // (its wait cancelled) has none left to close.
                            activity?.finish()
                        } finally {
                            // Runs on every path, including the early returns for a failed
                            // download, so the spinner never stays on screen.
                            loadingDialog?.dismiss()
                        }
                    }
                }

                override fun onDownloadProgress(value: Int) {
                }

            })
    }

    /**
     * Each step sits in its own runCatching, so an illegal-state error from stop or reset does not
     * skip release.
     */
    private fun releasePlayer() {
        runCatching { if (mediaPlayer?.isPlaying == true) mediaPlayer?.stop() }
        runCatching { mediaPlayer?.reset() }
        runCatching { mediaPlayer?.release() }
    }

    override fun onDestroy() {
        loadingDialog?.dismiss()
        releasePlayer()
        super.onDestroy()
    }

    override fun initDataObserver() {

    }
}
