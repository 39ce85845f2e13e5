/*
 * A settings screen that keeps a notification switch in step with a stored boolean. Its rows open
 * the about, license, privacy and feedback screens when clicked.
 */
package com.jallenia.wallpaper.dialog.fragment

import android.content.Intent
import com.cscc.livewallpaper.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.wallpaper.databinding.FragmentSettingsBinding
import com.jallenia.wallpaper.ui.activity.AboutUsActivity
import com.jallenia.wallpaper.ui.activity.FeedBackActivity
import unnamed.AppUrls
import unnamed.SpUtils

class SettingsFragment : BaseLazyFragment<BaseViewModel<*>, FragmentSettingsBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_settings
    }

    /**
     * The same key is used by the read in initView and by the write in the switch listener.
     */
    private val notificationKey = "MMKV_NOTIFICATION"

    override fun initView() {
        // An unset value reads as false. The change listener is attached later in lazyLoadData, so
        // this initial check does not write the value back.
        binding.notificationSwitch.isChecked = SpUtils.get(notificationKey, false) as Boolean
    }

    override fun lazyLoadData() {



        binding.notificationSwitch.setOnCheckedChangeListener { _, isChecked ->
            SpUtils.put(notificationKey, isChecked)
        }

        binding.aboutLayout.setOnClickListener {
            startActivity(Intent(requireContext(), AboutUsActivity::class.java))
        }

        binding.userLicenseLayout.setOnClickListener {
            // Both web rows open WebViewActivity with the target address in the url extra: the
            // license here and the privacy page below.
            startActivity(Intent(requireContext(), WebViewActivity::class.java).putExtra("url",AppUrls.getLicenseUrl()))
        }

        binding.userPrivateLayout.setOnClickListener {
            startActivity(Intent(requireContext(), WebViewActivity::class.java).putExtra("url",AppUrls.getPrivacyUrl()))
        }

        binding.feedbackLayout.setOnClickListener {
            startActivity(Intent(requireContext(), FeedBackActivity::class.java))
        }
    }

    override fun initDataObserver() {
    }

    companion object

}
