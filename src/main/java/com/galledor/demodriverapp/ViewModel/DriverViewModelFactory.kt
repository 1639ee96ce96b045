/*
 * Builds a DriverViewModel from the stored repository and context, whatever modelClass asks for.
 * The unchecked cast therefore holds only when DriverViewModel is requested.
 */
package com.galledor.demodriverapp.ViewModel

import android.content.Context

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class DriverViewModelFactory(private val repository: MainRepository, private val context: Context) :
    ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return DriverViewModel(repository, context) as T
    }
}
