/*
 * Spinner listener that maps the chosen category name to its id, writes the id into a shared
 * IntRef, and sets the activity's transport type and selected name.
 */
package com.galledor.demodriverapp.Activity

import android.view.View
import android.widget.AdapterView

import com.galledor.demodriverapp.ModelClass.transportCategData

import kotlin.jvm.internal.Ref

class InitDriverItemSelectedListener(private val selectedCategory: Ref.ObjectRef<String>, private val categListOld: ArrayList<transportCategData>, private val categId: Ref.IntRef, private val activity: DetailedTripActivity) : AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        selectedCategory.element = parent?.getItemAtPosition(position).toString()
        // Empty or "Select Type" selections change nothing, so the previous id and type stay.
        if(selectedCategory.element != "" && selectedCategory.element != "Select Type") {
            // The loop keeps going after a match, so if names repeat, the last match wins.
            for (i in 0 until categListOld.size){
                if(categListOld[i].name == selectedCategory.element){
                    categId.element = categListOld[i].id
                    // Only Boarding, Dropping and Others set transport_type ("in", "out",
                    // "others"); any other name keeps the previous value.
                    if (categListOld[i].name == "Boarding") {
                        activity.transport_type = "in"
                    } else if (categListOld[i].name == "Dropping") {
                        activity.transport_type = "out"
                    }else if (categListOld[i].name == "Others") {
                        activity.transport_type = "others"
                    }
                    activity.categTypeSelectedStr = categListOld[i].name
                }
            }
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {  }
}
