/*
 * Collects shared string constants: keys for stored values, action names, third-party keys and the
 * list of selectable app languages. Most of them are compile-time constants, inlined at each use.
 * languages is a getter that reads its labels from string resources on every access.
 */
package com.bririro.onechat.base

import com.bririro.onechat.R
import com.bririro.onechat.model.Language

object Const {
    const val packageName = "com.bririro.onechat"
    const val SVGA_URL = "http://video.media.example/assets/n20201014/float_screen_bg.svga"


    // Internationalization
    const val KEY_LANGUAGE = "language"
    //Google
    const val gpdataInApp="gpdataInApp"
    /**
     * Keys are matched by their exact string value. The constant can be renamed freely, but its
     * value must stay the same for data already stored under it.
     */
    const val gpdataSub = "gpdataSub"
    const val myCuntry="myCuntry"
    const val mylanguage="mylanguage"

    //Google
    const val KEY_Google_ADID="googleAdId"
    const val KEY_ACTION = "action"

    /**
     * Builds a new list on each access, so the labels follow the current locale; YApp.application
     * must be available. hi, ta, ml and te are ISO 639-1 language codes.
     */
    val languages: List<Language>
        get() = listOf(
                Language("hi", YApp.application.getString(R.string.hindi)),
                Language("ta", YApp.application.getString(R.string.tamil)),
                Language("ml", YApp.application.getString(R.string.malayalam)),
                Language("te", YApp.application.getString(R.string.telugu))
        )

    // Preference
    const val KEY_QUIT_LINK = "key_quit_link"
    /**
     * Keys with equal values would share one stored entry, so each value here is distinct, for
     * example 'User' and 'key_user'.
     */
    const val KEY_MESSAGE_UNREAD_COUNT = "key_message_unread_count"
    const val KEY_RECREATE_ACTIVITY = "key_recreate_activity"
    const val KEY_CURRENT_USER = "key_user"
    const val KEY_CONFIG_LIST = "configList"
    const val KEY_BALANCE_CHANGE = "key_balance_change"
    const val KEY_VIP_CHARGE = "key_vip_charge"
    const val KEY_NO_BALANCE = "key_no_balance"
    const val KEY_PAY_MESSAGE = "key_pay_message"
    const val KEY_USER = "User"
    const val KEY_USER_UID = "uid"
    const val KEY_USER_ACCOUNT = "UserAccount"
    const val KEY_SELECT_MAIN_TAB = "key_select_main_tab"
    const val KEY_URL_GAME_LIST = "url_game_list"
    const val KEY_URL_GAME_LIST_REVIEW = "uri_game_under_review"
    const val KEY_BLOCK_LIST = "key_block_list"
    const val Key_Pay_ConFigID = "Key_Pay_ConFigID"

    /**
     * ------------------------------RongCloud 融云------------------------------
     */
    val RONG_CLOUD_KEY: String = if (Config.isQA) "YOUR_RONG_CLOUD_QA_KEY" else "YOUR_RONG_CLOUD_KEY"


    /**
     * Action names are compared as exact strings, so ACTION_SIGN_SUCCESS, whose value is upper
     * case, matches only that exact case.
     */
    const val KEY_CANCEL_LINK = "key_cancel_link"
    const val KEY_BLOCK_ID = "key_block_id"
    const val ACTION_REQUEST_LINK = "action_request_link"
    const val ACTION_QUIT_LINK = "action_quit_link"
    const val ACTION_REQUEST_CANCEL_LINK = "action_request_cancel_link"
    const val ACTION_MATCH = "action_match"
    const val ACTION_PAY_SUCCESS = "action_pay_success"
    const val ACTION_BALANCE_CHANGE = "action_balance_change"
    const val ACTION_VIP_CHARGE = "action_vip_charge"
    const val ACTION_NO_BALANCE = "action_no_balance"
    const val ACTION_DISMISS_VIP_DIALOG = "action_dismiss_vip_dialog"
    const val ACTION_BLOCK_USER = "action_block_user"
    const val ACTION_FREE_CARD_GET = "action_free_card_get"
    const val ACTION_MESSAGE_UNREAD_COUNT_CHANGED = "action_message_unread_count_changed"
    const val ACTION_UPDATE_USER_INFO = "action_update_user_info"
    const val ACTION_SIGN_SUCCESS = "ACTION_SIGN_SUCCESS"
    const val ACTION_REFRESH_HOME_LIST = "action_refresh_home_list"
    const val ACTION_ANCHORSTATECHANGE ="action_anchorstatechange"
    const val ACTION_RESET_LOCAL_MESSAGE = "action_reset_local_message"
}
