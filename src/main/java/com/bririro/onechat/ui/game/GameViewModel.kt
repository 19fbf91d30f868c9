/*
 * Loads the game list into gameListLiveData; a successful answer with null data posts an empty
 * list, and a failed one throws inside launch.
 */
package com.bririro.onechat.ui.game

import androidx.lifecycle.MutableLiveData
import com.bririro.onechat.model.Game
import com.bririro.onechat.net.HttpClient
import com.bririro.onechat.net.api.ActivityApi
import com.valralix.base.common.BaseViewModel
import retrofit2.create

class GameViewModel : BaseViewModel() {
    val gameListLiveData = MutableLiveData<List<Game>>()

    fun requestGameList() = launch {
        gameListLiveData.value = HttpClient.retrofit.create<ActivityApi>().gameList().requireSuccess().data.orEmpty()
    }
}
