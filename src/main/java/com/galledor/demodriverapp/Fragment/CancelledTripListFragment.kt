/*
 * Shows the cancelled trips for one route. onCreateView reads the route id from the arguments and
 * the token and driver id from the stored login row, then builds the auth headers. It starts the
 * request through DriverViewModel and shows whatever the cancel-list LiveData emits, either in the
 * list or as the no-data text. The request starts before the observer is added, and LiveData still
 * delivers its latest value when observed later.
 */
package com.galledor.demodriverapp.Fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.galledor.demodriverapp.Database.AppDB
import com.galledor.demodriverapp.RetrofitRef.ApiInterface
import com.galledor.demodriverapp.RetrofitRef.RetrofitObject
import com.galledor.demodriverapp.ViewModel.DriverViewModel
import com.galledor.demodriverapp.ViewModel.DriverViewModelFactory
import com.galledor.demodriverapp.ViewModel.MainRepository
import com.galledor.demodriverapp.databinding.FragmentCancelledTripListBinding

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class CancelledTripListFragment : Fragment() {

    private lateinit var binding:FragmentCancelledTripListBinding

    /**
     * The notNull delegate throws if it is read before onCreateView sets it.
     */
    private var routeId by Delegates.notNull<Int>()

    private var driverId by Delegates.notNull<Int>()

    private lateinit var token:String

    private val headermap = HashMap<String, String>()

    private lateinit var cancelTripAdapter:CancelledTripAdapter

    private lateinit var driverViewModel:DriverViewModel

    private lateinit var apiInterface: ApiInterface
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
                binding = FragmentCancelledTripListBinding.inflate(inflater,container,false)

        // Arguments must be present, as ViewPagerAdapter sets them. Without them this throws.
        val bundle = this.arguments!!
        routeId = bundle.getInt("route_id")
        // This reads the database on the main thread, which AppDB allows. A login row with a token
        // and an id must already exist, or the !! throws.
        token = AppDB.getDatabase(requireContext()).UserDao().readAllData()?.token!!
        driverId = AppDB.getDatabase(requireContext()).UserDao().readAllData()?.id!!

        headermap.put("Accept", "application/json")
        // Every request sends a JSON Accept header and a Bearer token.
        headermap.put("Authorization", "Bearer "+token)

                    apiInterface = RetrofitObject.getInstance().create(ApiInterface::class.java)
                    driverViewModel = ViewModelProvider(this, DriverViewModelFactory(MainRepository(apiInterface),requireContext())).get(
                        DriverViewModel::class.java)

                   // The call runs in a coroutine on the main dispatcher. Its result comes back
                   // only through the LiveData observed below.
                   GlobalScope.launch(Dispatchers.Main) {
                       driverViewModel.getCancelledTrips(headermap, routeId,driverId)
                   }

            cancelTripAdapter = CancelledTripAdapter(requireContext())

        binding.RecyclerViewPreviousTripList.layoutManager = LinearLayoutManager(requireContext())
        binding.RecyclerViewPreviousTripList.adapter = cancelTripAdapter
        binding.RecyclerViewPreviousTripList.setHasFixedSize(true)




        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed. An
        // empty result keeps the adapter's previous items. The list or the no-data text is then
        // chosen from the adapter's item count.
        driverViewModel.getCancelListLiveData().observe(viewLifecycleOwner, Observer {cancellist->

            if(cancellist.data.isNotEmpty()){
                cancelTripAdapter.addItem(cancellist.data)

            }
            cancelTripAdapter.notifyDataSetChanged()
            if(cancelTripAdapter.itemCount <= 0){
                binding.RecyclerViewPreviousTripList.visibility = View.GONE
                binding.txtvwNoData.visibility = View.VISIBLE
            }
            else{
                binding.RecyclerViewPreviousTripList.visibility = View.VISIBLE
                binding.txtvwNoData.visibility = View.GONE
            }
        })


        return binding.root

    }


}
