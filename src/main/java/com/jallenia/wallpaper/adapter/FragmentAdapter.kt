/*
 * Serves ViewPager2 a list of fragments, each with a stable id stored in idMap under the index
 * given to addFragment. That index must match the fragment's list position, because getItemId
 * throws when no id is stored for a position.
 */
package com.jallenia.wallpaper.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

import java.util.ArrayList
import java.util.HashMap

class FragmentAdapter(val activity: FragmentActivity) :
    FragmentStateAdapter(activity) {

    private val fragmentList = ArrayList<Fragment>()
    private val idMap = HashMap<Int, Long>()

    fun addFragment(fragment: Fragment, index: Int, id: Long) {
        idMap[index] = id
        fragmentList.add(fragment)
    }

    override fun getItemCount(): Int {
        return fragmentList.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        return idMap.containsValue(itemId)
    }

    override fun getItemId(position: Int): Long {
        return idMap[position]!!
    }

}
