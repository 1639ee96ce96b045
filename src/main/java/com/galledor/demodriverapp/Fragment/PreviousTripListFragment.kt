/*
 * Shows a driver's previous trips for one route as a list, or a "no data" text when there are
 * none. onCreateView reads the route id from the fragment arguments and the token and driver id
 * from the stored user record. It builds the auth headers, creates the view model over a
 * repository that wraps the Retrofit API, and asks it for the previous trips. It then attaches the
 * RecyclerView and observes the view model's list data, passing each non-empty result to the
 * adapter and switching which view is visible.
 */
package com.galledor.demodriverapp.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.galledor.demodriverapp.Database.AppDB
import com.galledor.demodriverapp.RetrofitRef.ApiInterface
import com.galledor.demodriverapp.RetrofitRef.RetrofitObject
import com.galledor.demodriverapp.ViewModel.DriverViewModel
import com.galledor.demodriverapp.ViewModel.DriverViewModelFactory
import com.galledor.demodriverapp.ViewModel.MainRepository
import com.galledor.demodriverapp.databinding.FragmentPreviousTripListBinding

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PreviousTripListFragment : Fragment()
{
    private lateinit var binding:FragmentPreviousTripListBinding

    private lateinit var apiInterface:ApiInterface

    private lateinit var driverViewModel: DriverViewModel

    private lateinit var previousTripAdapter: PreviousTripRecyclerAdapter

    private var driverId:Int by Delegates.notNull()

    private var routeId:Int by Delegates.notNull()

    private lateinit var token: String

    private val headermap = HashMap<String,String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        binding= FragmentPreviousTripListBinding.inflate(inflater,container,false)

        // arguments!! throws if the fragment was created without arguments; getInt returns 0 when
        // "route_id" is absent.
        routeId=arguments!!.getInt("route_id")

        // Both lookups read the same stored user record; the !! throws if no record exists or its
        // field is null.
        token=AppDB.getDatabase(requireContext()).UserDao().readAllData()?.token!!

        driverId=AppDB.getDatabase(requireContext()).UserDao().readAllData()?.id!!

        // Sent with every request made through the view model below.
        headermap["Accept"]="application/json"

        headermap["Authorization"]="Bearer $token"

        apiInterface= RetrofitObject.getInstance().create(ApiInterface::class.java)

        driverViewModel= ViewModelProvider(this,DriverViewModelFactory(MainRepository(apiInterface),requireContext()))[DriverViewModel::class.java]

        // The request starts before the observer is attached further down; the observer still
        // receives the latest posted value once it subscribes.
        GlobalScope.launch(Dispatchers.Main)
        {
            driverViewModel.getPreviousTrips(headermap,routeId,driverId)
        }

        previousTripAdapter= PreviousTripRecyclerAdapter(requireContext())

        binding.RecyclerViewPreviousTripList
            .run {
                layoutManager=LinearLayoutManager(requireContext())
                adapter=previousTripAdapter
                setHasFixedSize(true)
            }

        driverViewModel
            .getPreviousListLiveData()
            .observe(viewLifecycleOwner)
            {
                // An empty result leaves the adapter's current rows untouched, while a non-empty
                // one replaces them all, because addItem clears the list first.
                when(it.data.isEmpty())
                {
                    false ->previousTripAdapter.addItem(it.data)
                    true -> {}
                }
                previousTripAdapter.notifyDataSetChanged()
                binding.also {
                    // An itemCount of 0 hides the list and shows the no-data text; any rows show
                    // the list instead.
                    when(previousTripAdapter.itemCount<=0)
                    {
                        true->
                        {
                            it.RecyclerViewPreviousTripList.visibility = View.GONE
                            it.txtvwNoData.visibility = View.VISIBLE
                        }
                        false->
                        {
                            it.RecyclerViewPreviousTripList.visibility = View.VISIBLE
                            it.txtvwNoData.visibility = View.GONE
                        }
                    }
                }
            }

        return binding.root
    }
}
