/*
 * A ViewModel base whose launch runs a block in viewModelScope. It can publish a loading flag
 * through dialogStatus, and it logs and optionally toasts errors instead of letting them reach the
 * scope, so a failing block never cancels its sibling coroutines.
 */
package com.valralix.base.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.valralix.base.ktx.format
import com.valralix.base.ktx.llloge
import com.valralix.base.ktx.toast
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    private val _dialogStatus = MutableLiveData(false)
    val dialogStatus: LiveData<Boolean> = _dialogStatus

    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        showLoading: Boolean = true,
        showErrorToast: Boolean = true,
        catchCancellationException: Boolean = true
    ): Job = viewModelScope.launch {
        // viewModelScope runs on the main thread, so LiveData.value can be set directly here and
        // in finally.
        if (showLoading) _dialogStatus.value = true
        try {
            block()
        } catch (e: CancellationException) {
            if (!catchCancellationException) throw e
        } catch (e: Throwable) {
            llloge(e.format(), "BaseViewModel")
            if (showErrorToast) toast(e.format())
        } finally {
            // Runs after success, error and cancellation alike, so a flag set above is always
            // cleared.
            if (showLoading) _dialogStatus.value = false
        }
    }

    /**
     * block comes last so that a trailing lambda picks this overload; the first overload ends in a
     * Boolean and can't take one. Calls through here always swallow cancellations.
     */
    fun launch(
        showLoading: Boolean = true,
        showErrorToast: Boolean = true,
        block: suspend CoroutineScope.() -> Unit
    ): Job = launch(block, showLoading, showErrorToast)
}
