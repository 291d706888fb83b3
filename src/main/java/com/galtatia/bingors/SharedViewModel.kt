package com.galtatia.bingors

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Premium state shared by the launcher and the purchase checks; dataChangedPremium tells the
 * launcher to show the premium flag again.
 */
class SharedViewModel : ViewModel() {
    private val premium = MutableLiveData<Boolean>()
    private val dataChangedPremium = MutableLiveData<Boolean>()

    fun setPremium(value: Boolean) {
        premium.value = value
    }

    fun getDataChangedPremium(): LiveData<Boolean> = dataChangedPremium

    fun setDataChangedPremium(value: Boolean) {
        dataChangedPremium.value = value
    }
}
