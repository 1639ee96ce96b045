/*
 * Builds a two-page ViewPager2 for one route. Page 0 is the previous-trips list and any other
 * position gives the cancelled-trips list. Each fragment gets the route id in its arguments under
 * the key "route_id". FragmentStateAdapter uses getItemCount to size the pager and calls
 * createFragment for each page it needs to build.
 */
package com.galledor.demodriverapp.Activity

import android.os.Bundle

import androidx.annotation.NonNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.galledor.demodriverapp.Fragment.CancelledTripListFragment
import com.galledor.demodriverapp.Fragment.PreviousTripListFragment

class ViewPagerAdapter(@NonNull fragmentManager: FragmentManager, @NonNull lifecycle: Lifecycle,val routeId: Int) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private  val NUMS_TAB: Int = 2;

    override fun getItemCount(): Int {
        return NUMS_TAB
    }

    override fun createFragment(position: Int): Fragment {
        // Only position 0 gets special handling. Since the count is 2, position 1 is the only
        // other one asked for.
        if(position == 0){
            val pretript = PreviousTripListFragment()
            var bundle = Bundle()
            bundle.putInt("route_id", routeId)
            pretript.arguments = bundle
            return pretript
        }
        val canceltrip = CancelledTripListFragment()
        var bundle = Bundle()
        bundle.putInt("route_id", routeId)
        canceltrip.arguments = bundle
        return canceltrip
    }

}
