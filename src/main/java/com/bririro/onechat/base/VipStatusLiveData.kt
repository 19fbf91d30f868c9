/*
 * Shares one app-wide VIP flag as LiveData: writers call setVipStatus, observers receive the
 * value, and lifecycle activity changes are logged.
 */
package com.bririro.onechat.base

import androidx.lifecycle.LiveData
import com.valralix.base.ktx.lllog

/**
 * 全局VIP状态LiveData
 */
class VipStatusLiveData : LiveData<Boolean>() {

    override fun onActive() {
        super.onActive()
        lllog("onActive..............")
    }

    override fun onInactive() {
        super.onInactive()
        lllog("onInactive..............")
    }

    /**
     * postValue works from any thread and delivers on the main thread. If several posts arrive
     * before delivery, observers see only the last one.
     */
    fun setVipStatus(vip: Boolean) {
        lllog("vip状态改变")
        postValue(vip)
    }

    companion object{
        private var instance:VipStatusLiveData? =null
        /**
         * Synchronized so the first concurrent callers create only one instance; later calls
         * return that instance.
         */
        @Synchronized
        fun get():VipStatusLiveData{
            if (instance==null){
                instance =VipStatusLiveData()
            }
            return instance!!
        }
    }


}
