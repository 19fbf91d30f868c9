/*
 * Drives the match flow from the match tab, reached through HomeKit.start, to the matching screen
 * and the result page. tab waits until the card view has text and the tab's card count matches the
 * stub's. resultWith blocks every other anchor so the pairing is certain, and it gives the videos
 * a length. sendGift takes the call and sends a gift from the gift sheet.
 */
package com.bririro.onechat.ui.match

import android.widget.TextView
import androidx.core.view.isVisible
import com.bririro.onechat.R
import com.bririro.onechat.idleUntil
import com.bririro.onechat.opened
import com.bririro.onechat.popup
import com.bririro.onechat.stub.StubServer
import com.bririro.onechat.ui.home.HomeKit
import com.bririro.onechat.ui.home.HomeKit.match
import com.bririro.onechat.ui.main.MainActivity
import com.bririro.onechat.ui.match.result.MatchResultActivity
import com.bririro.onechat.view.GiftDialog
import com.youth.banner.Banner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The match flow reached the way a user does: the match tab's button, the matching screen, the result page. */
object MatchKit {
    /** The match tab once the free cards due are claimed and counted. */
    fun tab(prepare: StubServer.UserState.() -> Unit = {}): MainActivity {
        val a = HomeKit.start(1, prepare)
        val m = a.match
        // The card count must equal the size of the stub user's first card list, so the cards
        // claimed at start are already in the view model.
        idleUntil { m.vb.freeCardView.text.isNotEmpty() && m.viewModel.randomInfoLiveData.value?.cardNum == StubServer.users.getValue(100001).cards[0].size }
        return a
    }

    /**
     * Sets the coins and a VIP term that ends a day from now.
     */
    fun vip(gold: Int): StubServer.UserState.() -> Unit = {
        this.gold = gold
        vipUntil = System.currentTimeMillis() + HomeKit.DAY
    }

    /** The result page of a match with [vsId], the only anchor left free. */
    inline fun <reified T : android.app.Activity> resultWith(vsId: Int, crossinline prepare: StubServer.UserState.() -> Unit = {}): T {
        val a = tab { blocked += listOf(1001, 1002, 1005, 1006, 2001, 2002) - vsId; prepare() }
        // Each anchor's first video gets a length of 60,000 ms in the shadow player; anchors with
        // no video are skipped.
        StubServer.anchors.values.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(it.videoUrls.firstOrNull() ?: return@forEach), ShadowMediaPlayer.MediaInfo(60_000, 0)) }
        a.match.vb.btnMatch.performClick()
        opened<MatchActivity>()
        return opened<T>()
    }

    /** On result page [p], the user takes the call and sends the first gift from the sheet, which shows [coins]. */
    fun sendGift(p: MatchResultActivity, coins: Int) {
        p.vb.svga.performClick()
        idleUntil { p.vb.layoutMatchResultLink.ivLinkGift.isVisible && !p.vb.svga.isVisible }
        p.vb.layoutMatchResultLink.ivLinkGift.performClick()
        val gifts = p.popup<GiftDialog>()!!
        idleUntil { gifts.findViewById<TextView>(R.id.tv_coin_count).text == "$coins" && gifts.findViewById<Banner<*, *>>(R.id.banner).adapter != null }
        gifts.findViewById<TextView>(R.id.btn_send).performClick()
    }
}
