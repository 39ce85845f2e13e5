package com.jallenia.wallpaper.ui.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.wallpaper.adapter.FreeingsHomeRingtoneAdapter
import com.jallenia.wallpaper.databinding.FragmentRingVpBinding
import com.jallenia.wallpaper.event.PlayPauseEvent
import com.jallenia.wallpaper.ui.viewmodel.RingVpFragmentViewModel
import com.jallenia.wallpaper.ui.viewmodel.RingtoneBean
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import snow.player.audio.MusicItem
import snow.player.lifecycle.PlayerViewModel
import unnamed.ChargeSoundManager
import unnamed.PlayState
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.bindPlayer

/**
 * One ringtone category, page by page: the play button plays or pauses a ringtone (the ringtone
 * page then shows the mini player), "more" makes it the charging sound.
 */
class RingVpFragment : BaseLazyFragment<RingVpFragmentViewModel, FragmentRingVpBinding>(), OnRefreshLoadMoreListener {
    private lateinit var playerViewModel: PlayerViewModel
    private val classId get() = requireArguments().getString("classId").orEmpty()
    private val adapter = FreeingsHomeRingtoneAdapter { ring, _ ->
        ring?.let { ChargeSoundManager.setChargeSound(it.url, it.musicName, it.id.toString(), requireActivity() as BaseActivity<*, *>, false) }
    }

    override fun getLayoutId() = R.layout.fragment_ring_vp

    override fun initVar() {
        playerViewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        requireContext().bindPlayer(playerViewModel)
    }

    override fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setListener { ring, _ -> ring?.let(::playPause) }
        binding.refreshLayout.setOnRefreshLoadMoreListener(this)
    }

    private fun playPause(ring: RingtoneBean) {
        if (playerViewModel.playingMusicItem.value?.musicId == ring.id.toString()) return playerViewModel.playPause()
        playerViewModel.play(MusicItem(ring.id.toString(), ring.musicName, ring.singer, "${ring.duration}秒", ring.url, ring.iconUrl))
        EventBus.getDefault().post(PlayPauseEvent(true, 2))
    }

    override fun initDataObserver() {
        viewModel.rings.observe(this) {
            adapter.setList(it)
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
    }

    override fun lazyLoadData() = viewModel.loadRings(classId, false)

    override fun onRefresh(refreshLayout: RefreshLayout) = viewModel.loadRings(classId, false)

    override fun onLoadMore(refreshLayout: RefreshLayout) = viewModel.loadRings(classId, true)

    override fun regEvent() = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPlayPause(event: PlayPauseEvent) {
        if (event.pause && event.showTap == 1 && playerViewModel.playbackState.value == PlayState.PLAYING) playerViewModel.playPause()
    }

    companion object {
        fun newInstance(classId: String) = RingVpFragment().apply { arguments = bundleOf("classId" to classId) }
    }
}
