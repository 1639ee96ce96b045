/*
 * Shows a driver's past and cancelled trips for one chosen route. It reads the stored user's
 * token, builds bearer headers, asks DriverViewModel for the route list and fills a spinner from
 * the LiveData result. Picking a route maps its name back to an id through routeListOld. It then
 * installs a new ViewPagerAdapter for that id, with a TabLayoutMediator titling the two pages from
 * TabArray. A tab listener switches tab text between bold and normal, and the route list must
 * arrive before any selection can resolve an id.
 */
package com.galledor.demodriverapp.Activity

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.ViewModelProvider

import com.galledor.demodriverapp.Database.AppDB
import com.galledor.demodriverapp.ModelClass.routeData
import com.galledor.demodriverapp.R
import com.galledor.demodriverapp.RetrofitRef.ApiInterface
import com.galledor.demodriverapp.RetrofitRef.RetrofitObject
import com.galledor.demodriverapp.ViewModel.DriverViewModel
import com.galledor.demodriverapp.ViewModel.DriverViewModelFactory
import com.galledor.demodriverapp.ViewModel.MainRepository
import com.galledor.demodriverapp.databinding.ActivityPreviousTripBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlin.properties.Delegates

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PreviousTripActivity : AppCompatActivity() {

    private lateinit var previousTripBinding: ActivityPreviousTripBinding
    /**
     * Request headers for the route list call, filled with Accept and a bearer Authorization entry
     * once the token is read.
     */
    private val headermap = HashMap<String, String>()
    private lateinit var driverViewModel: DriverViewModel
    private lateinit var apiInterface: ApiInterface
    private lateinit var token: String
    /**
     * Full route records, kept so that a name chosen in the spinner can be mapped back to its
     * numeric id.
     */
    private lateinit var routeListOld: ArrayList<routeData>
    /**
     * Route names only; this is the list the spinner adapter displays.
     */
    private lateinit var route_list: ArrayList<String>
    /**
     * Delegates.notNull throws if the value is read before assignment, so onCreate sets both id
     * fields to 0 before any listener can read them.
     */
    private var route_id by Delegates.notNull<Int>()
    private var SelectedRoute: String = ""
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Tab titles, indexed by page position in the mediator callback below.
     */
    val TabArray = arrayOf(
        "Previous Trips",
        "Cancelled Trips"
    )
    private var routeId by Delegates.notNull<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        previousTripBinding = ActivityPreviousTripBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(previousTripBinding.root)

        // On API 30 and above, the status bar is hidden through the insets controller and
        // reappears briefly on swipe; older versions use the fullscreen window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val decorView = window.decorView
            val windowInsetsController =
                WindowInsetsControllerCompat(window, decorView)
            windowInsetsController.hide(WindowInsetsCompat.Type.statusBars())
            windowInsetsController.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            window.statusBarColor = ContextCompat.getColor(this, android.R.color.black)
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // Stays visible until the first non-empty route list arrives in the observer.
        previousTripBinding.Progressbar.visibility=View.VISIBLE

        val db = AppDB.getDatabase(this)
        val dbDao = db.UserDao()
        val storedUser = dbDao.readAllData()
        // A stored user row with a token must already exist; with none, the non-null assertion
        // throws here.
        token = storedUser?.token!!
        headermap["Accept"] = "application/json"
        headermap["Authorization"] = "Bearer $token"
        apiInterface = RetrofitObject
            .getInstance()
            .create(ApiInterface::class.java)

        // The factory builds the view model on a repository wrapping this Retrofit interface, so
        // the view model's calls go through it.
        driverViewModel = ViewModelProvider(
            this, DriverViewModelFactory(
                MainRepository(apiInterface), applicationContext
            )
        )[DriverViewModel::class.java]

        route_list = ArrayList()
        routeListOld = ArrayList()

        // The fetch runs on the main dispatcher; its result reaches the UI through
        // routeListLiveData, observed below, not through a return value.
        GlobalScope.launch(Dispatchers.Main) {
            driverViewModel.getAllRouteList(headermap)
        }
        driverViewModel.routeListLiveData.observe(this) {
            // An empty data list leaves the spinner empty and the progress bar showing.
            if (it.data.isNotEmpty()) {
                route_list.clear()
                // Each route adds its name for display and its full record for the id lookup in
                // the selection listener.
                for (i in 0 until it.data.size) {
                    route_list.add(it.data[i].name)
                    routeListOld.add(it.data[i])
                }

                previousTripBinding.Progressbar.visibility=View.GONE

                // The spinner_list layout serves both the closed spinner and its dropdown rows.
                val adapter =
                    ArrayAdapter(
                        this,
                        R.layout.spinner_list,
                        route_list
                    )
                adapter.setDropDownViewResource(R.layout.spinner_list)
                previousTripBinding.routeSpinner.adapter = adapter

            }
        }

        SelectedRoute = ""
        var routeSelectedStr = ""

        route_id = 0
        routeId = 0
        if (routeListOld.size > 0) {
            routeListOld.clear()
        }
        previousTripBinding.routeSpinner.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // The chosen name is matched by equality against every stored record, so
                    // routes sharing a name would each rebuild the pager in turn.
                    SelectedRoute = parent?.getItemAtPosition(position).toString()
                    for (i in 0 until routeListOld.size) {
                        if (routeListOld[i].name == SelectedRoute) {
                            route_id = routeListOld[i].id
                            routeId = route_id
                            routeSelectedStr = routeListOld[i].name
                            // A new adapter that receives routeId is installed on each match,
                            // replacing whatever the pager held before.
                            val adapter =
                                ViewPagerAdapter(
                                    supportFragmentManager,
                                    lifecycle,
                                    routeId
                                )
                            previousTripBinding.viewPager.adapter = adapter

                            // TabArray holds titles for two tabs only. A page position above 1
                            // would throw. The previous selection's mediator is detached first so
                            // its listeners do not pile up.
                            tabLayoutMediator?.detach()
                            tabLayoutMediator = TabLayoutMediator(
                                previousTripBinding.tabLayout,
                                previousTripBinding.viewPager
                            ) { tab, position ->
                                tab.text = TabArray[position]
                            }.apply { attach() }
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }

        // Makes the selected tab's text bold and returns the previously selected tab to normal,
        // both in the bundled font.
        previousTripBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                setTabTypeface(
                    tab,
                    ResourcesCompat.getFont(this@PreviousTripActivity, R.font.lucida_sans_unicode),
                    Typeface.BOLD
                )
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                setTabTypeface(
                    tab,
                    ResourcesCompat.getFont(this@PreviousTripActivity, R.font.lucida_sans_unicode),
                    Typeface.NORMAL
                )
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Goes through the back dispatcher, so any registered back callbacks run as they would for
        // the system back button.
        previousTripBinding.ToolbarIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }
    /**
     * Walks only the tab view's direct children and restyles each TextView it finds; a tab with no
     * such child is left unchanged.
     */
    private fun setTabTypeface(tab: TabLayout.Tab, typeface: Typeface?, fontStyle: Int) {
        // Loop through the tab's child views to find its text view
        for (i in 0 until tab.view.childCount) {
            val tabViewChild = tab.view.getChildAt(i)
            if (tabViewChild is TextView) {
                // Apply the typeface and style to the tab text
                tabViewChild.typeface = typeface
                // The overload that takes a style is what applies BOLD or NORMAL; the plain
                // assignment above sets only the face.
                tabViewChild.setTypeface(typeface, fontStyle)
            }
        }
    }
}
