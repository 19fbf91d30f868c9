/*
 * Holds the home screens' LiveData and fills it from AngleApi and UserApi calls run inside the
 * base class's launch. The language code in languageLiveData is sent with each list query, so
 * callers set it before requesting. A failed result is thrown as ApiException instead of being
 * posted, so observers see only successful data. Star list results are wrapped with their page
 * number so the observer can discard out-of-date replies.
 */
package com.bririro.onechat.ui.home

import androidx.lifecycle.MutableLiveData
import com.valralix.base.common.BaseViewModel
import com.valralix.base.net.ApiException
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.Angel
import com.bririro.onechat.model.AngelPage
import com.bririro.onechat.model.HomeStatus
import com.bririro.onechat.model.Language
import com.bririro.onechat.model.PageWrapper
import com.bririro.onechat.model.UserDetail
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.AngleApi
import com.bririro.onechat.net.api.UserApi

class HomeViewModel: BaseViewModel() {
    val languageLiveData = MutableLiveData<Language?>()
    val popularAngelPageLiveData = MutableLiveData<AngelPage>()
    val starAngelListLiveData = MutableLiveData<PageWrapper<Angel>>()
    val statusListLiveData = MutableLiveData<List<HomeStatus>>()
    /**
     * Set to true by list fragments whenever their list scrolls.
     */
    val scrollLiveData = MutableLiveData<Boolean?>()

    fun getUserDetail(userId: String?, appId: String?, onSuccess: (UserDetail) -> Unit) {
        launch({
            val result = HttpClient.retrofit.create(UserApi::class.java).getUserDetail(userId, appId)
            if (result.isFail()) throw ApiException(result)
            // onSuccess is skipped when the result carries no data.
            result.data?.let { onSuccess(it) }
        })
    }

    fun requestAngelList(page: Int) {
        launch({
            val result = HttpClient.retrofit.create(AngleApi::class.java).queryAllList(page, languageLiveData.value?.code, UserManager.isHomeSpecial)
            if (result.isFail()) throw ApiException(result)
            popularAngelPageLiveData.value = result.data
        }, catchCancellationException = false)
    }

    fun requestStarList(page: Int) {
        launch({
            // Tagging the wrapper with the requested page lets observers match replies to
            // requests.
            val wrapper = PageWrapper<Angel>().apply {
                this.page = page
            }
            val api = HttpClient.retrofit.create(AngleApi::class.java)
            // Without a language code no request is made and data stays null, but the wrapper is
            // still posted so the page is answered.
            languageLiveData.value?.code?.let { languageCode ->
                val result = api.queryFollowList(page, languageCode, 1)
                if (result.isFail()) throw ApiException(result)
                wrapper.data = result.data
            }
            starAngelListLiveData.value = wrapper
        }, catchCancellationException = false)
    }

    fun requestStatusList() {
        launch({
            val result = HttpClient.retrofit.create(AngleApi::class.java).queryStatusList(1, languageLiveData.value?.code, UserManager.isHomeSpecial)
            if (result.isFail()) throw ApiException(result)
            statusListLiveData.value = result.data
        }, catchCancellationException = false)
    }

}
