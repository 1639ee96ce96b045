/*
 * Binds previous-trip records to list rows showing the trip type, the day of the month and the
 * short month name of the start, and a start–end time range. start_at and end_at are split on a
 * space into a "yyyy-MM-dd" date part and an "HH:mm:ss" time part. addItem swaps the whole backing
 * list without notifying, so the caller must call notifyDataSetChanged afterwards.
 */
package com.galledor.demodriverapp.Fragment

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.galledor.demodriverapp.ModelClass.previousTripData
import com.galledor.demodriverapp.databinding.CustomPreviousTripListitemBinding

import java.text.SimpleDateFormat
import java.util.Locale

class PreviousTripRecyclerAdapter(val context: Context): RecyclerView.Adapter<PreviousTripRecyclerAdapter.MyViewHolder>()
{
    /**
     * Holds only the most recently inflated row binding; each holder keeps references to its own
     * views.
     */
    private lateinit var custompreviousTripListitemBinding: CustomPreviousTripListitemBinding

    var mList=ArrayList<previousTripData>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder
    {

        custompreviousTripListitemBinding=CustomPreviousTripListitemBinding.inflate(LayoutInflater.from(parent.context),parent, false)

        return MyViewHolder(custompreviousTripListitemBinding)
    }

    @SuppressLint("SimpleDateFormat")
    override fun onBindViewHolder(holder: MyViewHolder, position: Int)
    {
        holder.name.text=mList[position].type_display

        val dateTime_split=mList[position].start_at?.split(" ")

        //CONVERTING DATE AND MON AND YEAR
        val frmt = SimpleDateFormat("yyyy-MM-dd")
        val format_month = SimpleDateFormat("MMM")
        val format_year = SimpleDateFormat("yyyy")

        // Throws if start_at is null or its date part does not match the pattern.
        val start_date=frmt.parse(dateTime_split?.get(0)!!)

        // Date.date gives the day of the month, 1 to 31.
        val format_dd =  start_date!!.date;
        val format_m =  format_month.format(start_date)
        val format_y =  format_year.format(start_date)

        holder.date.text=format_dd.toString()
        holder.month.text=format_m

        //CONVERTING TIME
        val start_time_frmt =SimpleDateFormat("HH:mm:ss")
        // Throws if start_at has no time part after the space.
        val frmt_start_time=start_time_frmt.parse(dateTime_split[1])
        // 12-hour clock with an AM/PM marker, e.g. "14:05:00" becomes "2:05PM", then "2:05pm"
        // after lowercasing.
        val start_frmt2 = SimpleDateFormat("h:mma")
        val start_time= start_frmt2.format(frmt_start_time)
        val startTime = start_time.lowercase(Locale.ROOT)

        // A trip with no end time shows the literal text "null" after the dash.
        if (mList[position].end_at==null)
            holder.time.text = "$startTime - null"
        else {
            val endDate_split=mList[position].end_at?.split(" ")

            val end_time_frmt =SimpleDateFormat("HH:mm:ss")
            // Only the time part of end_at is used; its date part is ignored.
            val frmt_end_time=end_time_frmt.parse(endDate_split?.get(1)!!)
            val end_frmt2 = SimpleDateFormat("h:mma")
            val end_frmt_time= end_frmt2.format(frmt_end_time)
            val endTime = end_frmt_time.lowercase(Locale.ROOT)

            holder.time.text = "$startTime - $endTime"
        }
    }

    override fun getItemCount(): Int
    {
        return mList.size
    }

    override fun getItemId(position: Int): Long
    {
        // The id is the row position, so ids do not follow an item when the list changes.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int
    {
        // Every position has its own view type, so a row's holder is reused only for that same
        // position.
        return position
    }

    inner class MyViewHolder(binding: CustomPreviousTripListitemBinding) : RecyclerView.ViewHolder(binding.root)
    {
        val name: AppCompatTextView =binding.txtTripName

        val month: AppCompatTextView =binding.txtMonth

        val date: AppCompatTextView =binding.txtDateNum

        val time: AppCompatTextView =binding.txtTime
    }

    fun addItem(i: List<previousTripData>)
    {
        // The list is replaced, not appended to.
        mList.clear()
        mList.addAll(i)
    }
}
