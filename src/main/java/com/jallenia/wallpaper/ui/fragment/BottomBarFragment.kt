/*
 * Shows a bottom player bar that mirrors a music player's state and lets the user toggle play and
 * pause. initVar creates the PlayerViewModel and binds it to the player through the context.
 * initDataObserver and initView both read the lateinit playerViewModel, so they only work after
 * initVar has run. The observers then push player changes into the views: an error stops playback,
 * the playback state picks the button icon, and the current item fills the text and the cover. The
 * cover starts a rotation animation when the view is set up.
 */
package com.jallenia.wallpaper.ui.fragment

import android.view.animation.AnimationUtils
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.databinding.FragmentBottomBarBinding
import com.jallenia.wallpaper.ui.viewmodel.RingVpFragmentViewModel
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import unnamed.PlayState
import unnamed.bindPlayer

class BottomBarFragment : BaseLazyFragment<RingVpFragmentViewModel, FragmentBottomBarBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_bottom_bar


    // 音乐播放相关
    private lateinit var playerViewModel: PlayerViewModel



    override fun initDataObserver() {

        // 音乐播放错误
        playerViewModel.isError().observe(this) { isError ->
            if (isError) {
                playerViewModel.stop()
            }

        }


        // 播放状态（更新播放/暂停按钮）
        playerViewModel.playbackState.observe(this) { playState ->
            playState?.let {
                // Only PLAYING shows the pause icon. PAUSED, STOPPED, ERROR and NONE all show the
                // play icon, and a null state leaves the current icon as it is.
                when (it) {
                    PlayState.PLAYING -> {
                        binding.playButton.setImageResource(R.mipmap.icon_bar_pause)
                    }

                    PlayState.PAUSED -> {
                        binding.playButton.setImageResource(R.mipmap.icon_bar_play)
                    }
                    PlayState.STOPPED,
                    PlayState.ERROR,
                    PlayState.NONE -> {
                        binding.playButton.setImageResource(R.mipmap.icon_bar_play)
                    }

                    else -> {}
                }

            }

        }


        // 当前播放的音乐项（更新UI）
        playerViewModel.playingMusicItem.observe(this) { musicItem ->
            musicItem?.let { item ->
                onMusicItemSelected(item)
                // Joined as title-artist/album, e.g. "a-b/c".
                binding.musicText.text ="${item.title}-${item.artist}/${item.album}"
                // This runs on every change of the playing item, replacing the previous cover; if
                // the image fails to load, the app logo is shown instead.
                Glide.with(requireContext()).load(item.iconUri)
                    .error(R.drawable.icon_app_logo)
                    .into(binding.coverImage)
                binding.root.setOnClickListener {
                    item.musicId
                }
            }

        }



    }




    override fun lazyLoadData() {
    }

    override fun initVar() {
        super.initVar()
        // 初始化播放器ViewModel
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        requireContext().bindPlayer(playerViewModel)
    }

    private fun onMusicItemSelected(musicItem: MusicItem) {
    }




    override fun initView() {
        // The click only asks the player to toggle; the icon changes later, when the playbackState
        // observer sees the new state.
        binding.playButton.setOnClickListener {
            playerViewModel.playPause()
        }
        // 加载旋转动画
        val rotateAnim = AnimationUtils.loadAnimation(requireContext(), com.jallenia.sign_utils.R.anim.rotate_anim)
        binding.coverImage.startAnimation(rotateAnim)
    }



    override fun onResume() {
        super.onResume()

        (playerViewModel.playingMusicItem.value)?.musicId

    }
}
