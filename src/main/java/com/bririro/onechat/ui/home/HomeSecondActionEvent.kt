/*
 * Carries the home lists' "go to match" request over EventBus: a Subscriber joins its owner's
 * lifecycle and the default bus when it is built, then runs its callback for every event posted.
 */
package com.bririro.onechat.ui.home

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** Posted on EventBus by the home lists' empty view ("Go to match"). */
class HomeSecondActionEvent {
    /** Calls [onEvent] for each event while [owner] lives (MainActivity: select the match tab). */
    class Subscriber(owner: LifecycleOwner, private val onEvent: () -> Unit) : DefaultLifecycleObserver {
        init {
            owner.lifecycle.addObserver(this)
            EventBus.getDefault().register(this)
        }

        @Subscribe
        fun onHomeSecondAction(event: HomeSecondActionEvent) = onEvent()

        /**
         * Pairs with the register in init, so the bus stops calling back into a destroyed owner.
         */
        override fun onDestroy(owner: LifecycleOwner) = EventBus.getDefault().unregister(this)
    }
}
