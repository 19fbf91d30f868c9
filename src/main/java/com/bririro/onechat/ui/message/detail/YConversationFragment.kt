/*
 * A chat screen built on the chat kit's ConversationFragment that adds gift and video-call
 * buttons, an audio-permission gate on the voice toggle, and a bridge from the kit's message list
 * into a MessageViewModel shared with the activity. onViewCreated resolves the conversation
 * identifier from the activity intent, passes its targetId to the view model and wires the
 * buttons. observeMessage then settles gift-button visibility and copies each UI message list into
 * messageListLiveData. Video-call requests come from either the video button or a local broadcast,
 * and both go through requestLink. requestLink checks permissions, loads the user's detail and
 * call price, and hands the price to RequestLinkCoinCheck, which calls back into requestLinkNoCoin
 * or the view model.
 */
package com.bririro.onechat.ui.message.detail

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.Utils
import com.valralix.base.ktx.lllog
import com.valralix.base.utils.DeviceUtils
import com.valralix.base.utils.clickAnim
import com.valralix.base.utils.delayDo
import com.valralix.base.utils.int
import com.permissionx.guolindev.PermissionX
import com.bririro.onechat.R
import com.bririro.onechat.base.UserManager
import com.bririro.onechat.model.User
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.ui.call.makeCall.LinkApplyActivity
import com.bririro.onechat.ui.pay.CoinChargeDialog
import com.bririro.onechat.view.GiftDialog
import com.bririro.onechat.view.Permission
import com.bririro.onechat.view.YDialog
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.manager.MessageProviderPermissionHandler
import io.rong.imkit.model.UiMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.ConversationIdentifier

class YConversationFragment : ConversationFragment() {
    /**
     * Scoped to the host activity, so other fragments of the same activity share this instance and
     * its LiveData.
     */
    internal val messageViewModel by viewModels<MessageViewModel>({ requireActivity() })

    /**
     * Stays null until onViewCreated fills it, and every reader uses safe calls, so earlier reads
     * are skipped.
     */
    private var mConversationIdentifier: ConversationIdentifier? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy, so the receiver follows the
        // fragment's lifetime rather than its view's.
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(linkRequestBroadcastReceiver, IntentFilter("action_request_link"))
    }

    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(linkRequestBroadcastReceiver)
    }

    private val linkRequestBroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "action_request_link") {
                val uid = intent.getIntExtra("uid", 0)
                // 0 is the getIntExtra default and counts as absent, so a broadcast without a
                // "uid" extra does nothing.
                if (uid != 0) {
                    requestLink(uid)
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val intent = requireActivity().intent
        if (intent.hasExtra("ConversationIdentifier")) {
            val parcelledIdentifier = intent.getParcelableExtra<ConversationIdentifier>("ConversationIdentifier")
            if (parcelledIdentifier != null) {
                mConversationIdentifier = parcelledIdentifier
            }
        }

        if (mConversationIdentifier == null) {
            // This is the fallback when no parcelled identifier was given. The type string is
            // upper-cased before valueOf, so "private" becomes PRIVATE. An unknown name makes
            // valueOf throw IllegalArgumentException, and a missing or empty string yields NONE.
            val typeStr = intent.getStringExtra("ConversationType")
            val type = if (typeStr != null && typeStr.isNotEmpty()) {
                Conversation.ConversationType.valueOf(typeStr.uppercase())
            } else {
                Conversation.ConversationType.NONE
            }
            val targetId = intent.getStringExtra("targetId")

            mConversationIdentifier = ConversationIdentifier.obtain(type, targetId, "")
        }
        messageViewModel.idLiveData.value = mConversationIdentifier?.targetId
        mConversationIdentifier?.let {
            messageViewModel.requestUserInfo(it.targetId)
            messageViewModel.requestUserStatus(it.targetId.int)
            // For target id 999999999, both gift and video buttons are hidden. For any other id
            // both are shown, and a gift click opens the gift dialog for VIP users or the
            // coin-charge dialog otherwise.
            if ("999999999" == it.targetId) {
                view.findViewById<View>(R.id.iv_gift).visibility = View.GONE
                view.findViewById<View>(R.id.iv_video).visibility = View.GONE
            } else {
                view.findViewById<View>(R.id.iv_gift).visibility = View.VISIBLE
                view.findViewById<View>(R.id.iv_gift).clickAnim {
                    if (UserManager.isVip) {
                        showGiftDialog()
                    } else {
                        // 非VIP打开充值页面
                        CoinChargeDialog.show(requireActivity())
                    }
                }
                view.findViewById<View>(R.id.iv_video).visibility = View.VISIBLE
            }
        }

        // This handler is attached for every conversation. With no identifier, the click does
        // nothing.
        view.findViewById<View>(R.id.iv_video).clickAnim {
            val targetId = mConversationIdentifier?.targetId ?: return@clickAnim
            requestLink(targetId.int)
        }

        // The listener only consumes ACTION_UP, and only while audio permission is missing (see
        // onVoiceToggleTouch).
        view.findViewById<View>(R.id.input_panel_voice_toggle).setOnTouchListener { v, event ->
            onVoiceToggleTouch(v, event)
        }
        // Runs after the visibility set above and overrides the gift button's state.
        observeMessage()
    }

    /**
     * Reports every long click as not consumed.
     */
    override fun onViewLongClick(clickType: Int, data: UiMessage?): Boolean {
        return false
    }

    override fun onViewClick(clickType: Int, data: UiMessage?) {
        // Clicks that the permission handler takes are not forwarded. The kit's view model only
        // gets clicks the handler left alone, and runCatching discards any exception from either
        // call.
        runCatching {
            if (!MessageProviderPermissionHandler.getInstance().handleMessageClickPermission(data, this)) {
                mMessageViewModel.onViewClick(clickType, data)
            }
        }
    }

    private fun observeMessage() {
        // The gift button starts hidden. For VIP users it becomes visible only when the detail's
        // appId equals RequestConst.anchorAppId, so matching ids give VISIBLE and differing ids
        // leave it GONE. Non-VIP users see it for any target except 999999999.
        view?.findViewById<View>(R.id.iv_gift)?.visibility = View.GONE

        if (UserManager.isVip) {
            mConversationIdentifier?.targetId?.let {
                val uid = it.int
                if ("999999999" == mConversationIdentifier?.targetId) {
                    view?.findViewById<View>(R.id.iv_gift)?.visibility = View.GONE
                    // This return leaves observeMessage itself, because let is inline, so for this
                    // target the message observer below is never registered.
                    return
                }
                messageViewModel.requestUserDetail(uid) {
                    val anchorAppId = RequestConst.anchorAppId
                    Log.e("anchorAppId", "anchorAppId $anchorAppId  userAppId ${it.appId} ${anchorAppId == it.appId}")
                    // view is read again inside the callback, so a response that arrives after the
                    // view is gone changes nothing.
                    view?.findViewById<View>(R.id.iv_gift)?.visibility = if (anchorAppId == it.appId) View.VISIBLE else View.GONE
                }
            }
        } else if ("999999999" != mConversationIdentifier?.targetId) {
            view?.findViewById<View>(R.id.iv_gift)?.visibility = View.VISIBLE
        }

        // If uiMessageLiveData is null, no observer is added. Each emission replaces
        // messageListLiveData with the Message of every UiMessage, in the same order, and
        // observation stops with the view lifecycle.
        mMessageViewModel.uiMessageLiveData?.observe(viewLifecycleOwner) {
            it?.let {
                lllog("所有的消息：$it")
                messageViewModel.messageListLiveData.value = it.map { uiMessage -> uiMessage.message }
            }
        }
    }

    private fun onVoiceToggleTouch(v: View, event: MotionEvent): Boolean {
        // Returning false lets the toggle's own handling run. Returning true consumes ACTION_UP
        // while permission is requested. Other actions always pass through.
        return when (event.action) {
            MotionEvent.ACTION_UP -> {
                if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    false
                } else {
                    // 未授权录音权限
                    PermissionX.init(requireActivity())
                            .permissions(Manifest.permission.RECORD_AUDIO)
                            .request { allGranted, _, _ ->
                                if (!allGranted) {
                                    // On denial, a dialog offers to open this app's system
                                    // settings page, addressed by a package URI, where the
                                    // permission can be granted by hand.
                                    YDialog.show(requireActivity(), "Yako requires audio permissions to use all features,please allow\n\n" +
                                            "Setting->APP->Yako->Permissions", "REFUSE", "SETTING"
                                    ) {
                                        startActivity(
                                                Intent(
                                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                                        Uri.fromParts("package", requireContext().packageName, null)
                                                )
                                        )
                                    }
                                }
                            }
                    true
                }
            }
            else -> false
        }
    }

    private fun showGiftDialog() {
        mConversationIdentifier?.targetId?.let {
            // Wrapped in a lambda so it can run right away or after the keyboard closes.
            val showGiftAction = { GiftDialog.show(requireContext(), it.int) }
            val context = requireContext()
            if (DeviceUtils.isKeyboardShow(context)) {
                // Hide the soft keyboard, focusing a hidden placeholder view when nothing holds focus
                val activity: Activity? = requireActivity()
                val window = activity?.window
                if (window != null) {
                    // hideSoftInputFromWindow needs a view's window token. When nothing has focus,
                    // a zero-size EditText tagged "keyboardTagView" is found or added once to the
                    // decor view and focused to supply one, and the tag lets later calls reuse it.
                    var currentFocus = window.currentFocus
                    if (currentFocus == null) {
                        val decorView = window.decorView
                        currentFocus = decorView.findViewWithTag<View>("keyboardTagView")
                        if (currentFocus == null) {
                            currentFocus = EditText(window.context)
                            currentFocus.tag = "keyboardTagView"
                            (decorView as ViewGroup).addView(currentFocus, 0, 0)
                        }
                        currentFocus.requestFocus()
                    }
                    val inputMethodManager = Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    inputMethodManager?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                }
                // Waits 500 ms so the keyboard can finish closing before the dialog opens.
                delayDo(500) {
                    showGiftAction()
                }
            } else {
                showGiftAction()
            }
        }
    }

    /**
     * The chain runs in order: permission check, then user detail, then the price for that user's
     * appId and userId. The price arrives at RequestLinkCoinCheck as its coin argument, and a
     * denied permission ends the chain without feedback.
     */
    private fun requestLink(uid: Int) {
        Permission.checkPermissions(requireActivity()) { granted ->
            if (granted) {
                messageViewModel.requestUserDetail(uid) { userInfo ->
                    messageViewModel.requestLinkPrice(userInfo.appId, userInfo.userId, RequestLinkCoinCheck(this, userInfo, uid))
                }
            }
        }
    }

    /**
     * Called by RequestLinkCoinCheck when goldCount is below the price. It checks permissions
     * again, then opens the apply screen with the user's identity instead of starting a call.
     */
    internal fun requestLinkNoCoin(userInfo: User.UserInfo) {
        Permission.checkPermissions(requireActivity()) {
            if (it) LinkApplyActivity.start(
                    requireActivity(),
                    userInfo.appId,
                    userInfo.userId,
                    userInfo.nickname,
                    userInfo.headImg,
                )
        }
    }
}
