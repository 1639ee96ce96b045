/*
 * On click, hands the comment reference, kilometre field, description, activity, position, dialog
 * and clicked view to DetailedTripActivity.onCancelStopClick.
 */
package com.galledor.demodriverapp.Activity

import android.view.View
import android.widget.EditText

import androidx.appcompat.app.AlertDialog

import kotlin.jvm.internal.Ref

/**
 * The Ref shares the comment text with the code that created this listener.
 */
class DetailedTripActivityClickListener(private val comments: Ref.ObjectRef<String>, private val cancelKm: EditText, private val sDescription: String, private val activity: DetailedTripActivity, private val position: Int, private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        DetailedTripActivity.onCancelStopClick(comments, cancelKm, sDescription, activity, position, dialog, view)
    }
}
