/*
 * Enables the holder's stop button only while the typed kilometre value parses to a positive
 * integer, and stores that value on the adapter.
 */
package com.galledor.demodriverapp.Activity

import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

class CurrentTripRecyclerAdapterTextWatcher(private val holder: RecyclerView.ViewHolder, private val adapter: DetailedTripActivity.CurrentTripRecyclerAdapter) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        try {

            // Empty or non-numeric text makes toInt throw, so adapter.km keeps its old value and
            // the button stays disabled by the earlier callbacks.
            adapter.km = s.toString().toInt()
            if(adapter.km > 0){
                (holder as DetailedTripActivity.CurrentTripRecyclerAdapter.MyViewHolder).btnStop.isEnabled = true
            }
            else (holder as DetailedTripActivity.CurrentTripRecyclerAdapter.MyViewHolder).btnStop.isEnabled = false
        }
        catch (e: Exception){ }
    }
    /**
     * Every edit disables the button first, so only afterTextChanged can enable it again.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        (holder as DetailedTripActivity.CurrentTripRecyclerAdapter.MyViewHolder).btnStop.isEnabled = false
    }
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        (holder as DetailedTripActivity.CurrentTripRecyclerAdapter.MyViewHolder).btnStop.isEnabled = false
    }
}
