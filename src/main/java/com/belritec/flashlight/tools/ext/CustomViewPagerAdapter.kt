/*
 * Feeds a ViewPager2 from a fragments list that is assigned after construction; set it before the
 * adapter is queried, since position indexes it directly.
 */
package com.belritec.flashlight.tools.ext

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class CustomViewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    lateinit var fragments: ArrayList<Fragment>
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }
}
