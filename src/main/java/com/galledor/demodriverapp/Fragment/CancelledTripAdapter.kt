/*
 * Shows cancelled trip records as list rows. Each row turns a type code into a label, shows or
 * hides the optional start and stop comments, and rewrites checkout_at as a readable date and
 * time. The owning fragment fills the list through addItem and then calls notifyDataSetChanged
 * itself, because addItem does not notify.
 */
package com.galledor.demodriverapp.Fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.galledor.demodriverapp.ModelClass.cancelTripData
import com.galledor.demodriverapp.databinding.CustomCancelTripListItemBinding

import java.text.SimpleDateFormat
import java.util.Date

class CancelledTripAdapter(val context: Context):RecyclerView.Adapter<CancelledTripAdapter.MyViewHolder>() {

    /**
     * Keeps only the binding inflated last. Each holder holds its own views, so this field only
     * passes the binding along inside onCreateViewHolder.
     */
    private lateinit var customCancelTripListItemBinding:CustomCancelTripListItemBinding
    var mList:ArrayList<cancelTripData> = ArrayList()

    /**
     * Looks up the four TextViews once per holder, so binding a row does no view lookups.
     */
    inner class MyViewHolder(binding:CustomCancelTripListItemBinding):RecyclerView.ViewHolder(binding.root){
        val name = binding.txtTripName
        val time = binding.txtTime
        val startComments = binding.txtStartComments
        val endComments = binding.txtStopComments
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        customCancelTripListItemBinding = CustomCancelTripListItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return MyViewHolder(customCancelTripListItemBinding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {




            // A comment is hidden when it is null and also when it holds the text "null".
            // Visibility is set in both branches so a reused row never keeps the state of an
            // earlier item.
            if(mList[position].start_at_comments == "null" || mList[position].start_at_comments ==null){
                holder.startComments.visibility = View.GONE
            }
            else{
                holder.startComments.visibility = View.VISIBLE
                holder.startComments.setText("Start comments: "+mList[position].start_at_comments)
            }
            if(mList[position].end_at_comments == "null" || mList[position].end_at_comments ==null){
                holder.endComments.visibility = View.GONE
            }
            else{
                holder.endComments.visibility = View.VISIBLE
                holder.endComments.setText("Stop comments: "+mList[position].end_at_comments)
            }




            // "in" becomes Boarding and "out" becomes Dropping. Any other value, including null,
            // becomes Others.
            if(mList[position].type == "in"){
                holder.name.setText("Boarding")
            }
            else if(mList[position].type == "out"){
                holder.name.setText("Dropping")
            }
            else{
                holder.name.setText("Others")
            }
            if(mList[position].checkout_at == null){
                holder.time.setText("null")
            }
            else{
                // checkout_at is "yyyy-MM-dd HH:mm:ss"; shown as e.g. "Jan 5,2024 3:04pm "
                val startDate_split = mList[position].checkout_at.split(" ")
                // checkout_at must have a space between the date and the time, or index 1 below
                // fails. Formatters created without a Locale use the device default locale for the
                // month name and the AM/PM marker.
                val frmt:SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
                val mnth_frmt = SimpleDateFormat("MMM")
                val yr_frmt = SimpleDateFormat("yyyy")
                val frmt_str:Date = frmt.parse(startDate_split[0])
                // Date.date gives the day of the month with no padding, so "2024-03-09" shows 9,
                // not 09.
                val dd = frmt_str.date
                val mmm = mnth_frmt.format(frmt_str)
                val yyyy = yr_frmt.format(frmt_str)
                val endDate_split = mList[position].checkout_at.split(" ")
                val end_f1 = SimpleDateFormat("HH:mm:ss")
                val end_d:Date =  end_f1.parse(endDate_split[1])
                val end_f2 = SimpleDateFormat("h:mma")
                // The time is reformatted, so "08:30:00" becomes "8:30AM" and then "8:30am".
                val end_time = end_f2.format(end_d).lowercase()
                holder.time.setText(mmm+" "+dd+","+yyyy+" "+end_time+" ")
            }




    }

    override fun getItemCount(): Int {
        return mList.size
    }

    /**
     * The id is the position, so ids do not follow the items when the list is replaced.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so RecyclerView only reuses a holder for that same
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }



    /**
     * Replaces the whole list in place and does not notify. The caller must notify afterwards.
     */
    fun addItem(i: List<cancelTripData>){
        mList.clear()
        mList.addAll(i)
    }
}
