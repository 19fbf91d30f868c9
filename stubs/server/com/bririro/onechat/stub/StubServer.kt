// Stand-in for the app's backend and push server (not reachable here). start() serves the endpoints of the app's
// Retrofit interfaces (net/api) on a free loopback port from in-memory state seeded from stubs/server/seed.json, and a
// push server on another: a client sends its session token in one line, then receives frames {"code":N,"data":{...}},
// one per line, as the state changes. Tests act as the anchors and the payment provider through the public methods.
// IM from anchors and payments goes through the IM stand-in's RongCloudHub; a user's IM id is its vsId.
package com.bririro.onechat.stub

import com.bririro.onechat.float_screen.ComFloatBean
import com.bririro.onechat.float_screen.ComFlostBeanExtraInfoBean
import com.bririro.onechat.model.*
import com.bririro.onechat.net.RequestConst
import com.bririro.onechat.socket.*
import com.google.gson.GsonBuilder
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.agora.rtc2.RtcEngine
import io.rong.imlib.RongCloudHub
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.PrintWriter
import java.net.*
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.*
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import kotlin.concurrent.thread
import kotlin.random.Random

object StubServer {
    const val TEAM = 999999999
    /** IM object names of the app's RobotLinkMessage and PayMessage; their content is {"extra": "<json>"}. */
    const val ROBOT_LINK = "app:RobotLinkMessage"
    const val PAY = "app:PayMessage"
    private const val ANCHOR = RequestConst.anchorAppId
    private const val PAGE = 6
    private const val HOUR = 3_600_000L
    private const val DAY = 24 * HOUR
    private val SIGN = MessageDigest.getInstance("MD5").digest((RequestConst.PACKAGE_APP_ID + RequestConst.LOGIN_APP_SECRET).toByteArray())
        .joinToString("") { "%02X".format(it) }
    private val gson = GsonBuilder().disableHtmlEscaping().create()
    private val loopback = InetAddress.getLoopbackAddress()
    private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it).apply { isDaemon = true } }
    private var http: HttpServer? = null
    private var pushServer: ServerSocket? = null
    private val conns = HashMap<Int, MutableList<PrintWriter>>()
    private var seq = 0
    var base = ""
        private set
    lateinit var seed: Seed
        private set
    val anchors = LinkedHashMap<Int, Anchor>()
    val users = LinkedHashMap<Int, UserState>()
    val links = LinkedHashMap<Int, LinkState>()
    val orders = LinkedHashMap<String, Order>()
    val reports = mutableListOf<Report>()
    val feedbacks = mutableListOf<Feedback>()
    /** The length of a charged call minute; tests shorten it. */
    var minuteMs = 60_000L
    /** Added to the clock (sign-in days, free cards, VIP); tests move time on with it. */
    var timeShift = 0L

    class Seed(
        val randomPrice: Int = 0, val linkCardPrice: Int = 0, val bindReward: Int = 0, val signAwards: List<Int> = listOf(),
        val anchors: List<Anchor> = listOf(), val gifts: List<Gift> = listOf(), val games: List<Game> = listOf(),
        val payConfigs: List<PayConfig> = listOf(), val payChannels: List<PayChannel> = listOf(), val configs: Map<String, String> = mapOf()
    )

    /** An anchor; robots play a video instead of joining calls; status 0 online, 1 busy, 2 offline. */
    class Anchor(
        val vsId: Int = 0, val userId: String = "", val nickName: String = "", val age: Int = 0, val language: String? = null,
        val country: String? = null, val price: Int = 0, var status: Int = 0, val robot: Boolean = false, val official: Boolean = false,
        val description: String? = null, val photos: List<String> = listOf(), val videos: List<String> = listOf(),
        val greetings: List<String> = listOf()
    ) {
        val head get() = media("$vsId.png")
        val videoUrls get() = videos.map { media("$it.mp4") }
    }

    class UserState(val vsId: Int, val deviceId: String?) {
        val userId = "u$vsId"
        val token = UUID.randomUUID().toString()
        var nickname = "Guest$vsId"
        var headImg: String? = null
        var language: String? = null
        var birthday = 0L
        var gold = 0
        var vipUntil = 0L
        var robotSpecial = false
        var homeSpecial = false
        var phone: String? = null
        /** zone+phone to the OTP sent there. */
        var otp: Pair<String, String>? = null
        val follows = LinkedHashSet<Int>()
        val blocked = HashSet<Int>()
        /** Anchor vsId to the last msgId read. */
        val read = HashMap<Int, Int>()
        /** targetIds of user/event reports. */
        val events = mutableListOf<String>()
        /** Expiry times of free match cards [0] and link cards [1], and when each kind is next due. */
        val cards = listOf(mutableListOf<Long>(), mutableListOf())
        val nextCard = longArrayOf(0, 0)
        var signDays = 0
        var signDay = -1L
        val vip get() = vipUntil > now()
    }

    /** A call: [incoming] when the anchor called; [charged] per minute (a match is not). */
    class LinkState(val liveId: Int, val user: UserState, val anchor: Anchor, val incoming: Boolean, val charged: Boolean) {
        val cname = "live$liveId"
        val token = UUID.randomUUID().toString().replace("-", "")
        var active = false
        var ended = false
        var card = false
        var minutes = 0
        var task: ScheduledFuture<*>? = null
    }

    class Order(val orderId: String, val user: UserState, val config: PayConfig, val channel: String?) {
        var paid = false
    }

    data class Report(val by: Int, val target: Int, val type: Int, val content: String?)
    data class Feedback(val by: Int, val type: Int, val content: String, val email: String?)

    private class Fail(val code: Int, msg: String) : RuntimeException(msg)

    private fun fail(code: Int, msg: String): Nothing = throw Fail(code, msg)

    private class Call(val ex: HttpExchange) {
        val q = ex.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        var msg = "success"
        fun s(k: String) = q[k]?.takeIf { it.isNotEmpty() }
        fun need(k: String) = s(k) ?: fail(400, "$k is required")
        fun int(k: String) = need(k).toIntOrNull() ?: fail(400, "$k is not a number")
        val me by lazy { users.values.find { it.token == ex.requestHeaders.getFirst("token") } ?: fail(401, "Please log in again") }
    }

    private infix fun String.by(h: Call.() -> Any?) = this to h

    private val routes: Map<String, Call.() -> Any?> = mapOf(
        "POST user/guestLogin" by {
            val d = s("deviceId")
            val u = users.values.find { d != null && it.deviceId == d } ?: UserState(100001 + users.size, d).also { users[it.vsId] = it }
            User(u.token, u.vsId.toString(), u.robotSpecial, u.homeSpecial, info(u))
        },
        "GET user/info" by { info(me) },
        "GET user/account" by { account(me) },
        "POST user/update" by {
            val u = me
            q["nickname"]?.let { u.nickname = it.trim().ifEmpty { fail(400, "The name can't be empty") } }
            q["avatar"]?.let { u.headImg = it }
            q["language"]?.let { u.language = it }
            q["birthday"]?.let { u.birthday = it.toLongOrNull() ?: fail(400, "birthday is not a number") }
            null
        },
        "POST user/sendOtp" by {
            val u = me
            val phone = need("phone")
            if (phone.length !in 6..15 || !phone.all(Char::isDigit)) fail(400, "Invalid phone number")
            u.otp = need("zone") + phone to "%04d".format(Random.nextInt(10000))
            msg = "OTP sent"
            null
        },
        "POST user/bindPhone" by {
            val u = me
            if (need("sign") != SIGN) fail(403, "Bad sign")
            if (u.otp != need("zone") + need("phone") to need("code")) fail(400, "Wrong OTP")
            if (u.phone == null) gold(u, seed.bindReward)
            u.phone = u.otp!!.first
            u.otp = null
            null
        },
        "POST user/feedback" by {
            feedbacks += Feedback(me.vsId, int("type"), need("content"), s("email"))
            msg = "Thanks for your feedback"
            null
        },
        "GET user/byVsId" by { int("vsId").let { v -> anchors[v]?.let { info(it) } ?: users[v]?.let { info(it) } ?: fail(404, "No such user") } },
        "GET user/detail" by {
            val u = me
            val v = s("vsId")?.toIntOrNull()
            val a = if (v != null) anchors[v] else anchors.values.find { s("appId") == ANCHOR && it.userId == s("userId") }
            val o = if (v != null) users[v] else users.values.find { it.userId == s("userId") }
            a?.let { detail(it, u) } ?: o?.let { UserDetail(vsId = it.vsId, appId = RequestConst.PACKAGE_APP_ID, userId = it.userId,
                nickName = it.nickname, headImg = it.headImg, lang = it.language, status = status(it)) } ?: fail(404, "No such user")
        },
        "GET user/status" by { int("vsId").let { v -> anchors[v]?.status ?: users[v]?.let { status(it) } ?: fail(404, "No such user") } },
        "POST user/report" by {
            val u = me
            val a = anchor(s("appId"), s("userId"))
            reports += Report(u.vsId, a.vsId, int("type"), s("content"))
            u.blocked += a.vsId
            u.follows -= a.vsId
            msg = "Reported. You will not see ${a.nickName} again."
            null
        },
        "POST user/readMessage" by { me.read.merge(anchor(s("appId"), s("userId")).vsId, int("msgId")) { x, y -> maxOf(x, y) }; null },
        "POST user/event" by {
            val u = me
            val t = need("targetId")
            u.events += t
            t.toIntOrNull()?.let { anchors[it] }?.let { reply(u, it) }
            null
        },
        "GET angel/list" by { int("page").let { p -> AngelPage(p, visible(me, s("language")).page(p).map { angel(it) }) } },
        "GET angel/followList" by {
            val u = me
            val p = int("page")
            if (int("type") != 1) fail(400, "Unknown list type")
            val all = visible(u, s("language")).filter { it.vsId in u.follows }
            PageResult(200, all.size > p * PAGE, p, PAGE, all.size, all.page(p).map { angel(it) }, "success", true, UUID.randomUUID().toString())
        },
        "GET angel/statusList" by {
            visible(me, s("language")).filter { it.videos.isNotEmpty() }.page(int("page"))
                .map { HomeStatus(it.vsId, it.userId, ANCHOR, it.nickName, it.head) }
        },
        "GET link/price" by { LinkPrice(anchor(s("appId"), s("userId")).price) },
        "POST link/request" by {
            val u = me
            val a = anchor(s("appId"), s("userId"))
            if (a.vsId in u.blocked) fail(403, "You blocked ${a.nickName}")
            if (a.status != 0) fail(409, "${a.nickName} is ${if (a.status == 1) "busy" else "offline"}")
            if (!canPay(u, a)) fail(402, "Not enough coins")
            link(newLink(u, a, incoming = false, charged = true))
        },
        "POST link/cancel" by { close(links[int("liveId")]?.takeIf { it.user == me } ?: fail(404, "No such call")); null },
        "POST link/accept" by {
            val u = me
            val l = links.values.find { it.user == u && it.incoming && !it.active && !it.ended && it.cname == s("channelId") && it.anchor.userId == s("userId") }
                ?: fail(404, "The call has ended")
            if (!canPay(u, l.anchor)) fail(402, "Not enough coins")
            open(l)
            link(l)
        },
        "POST link/reject" by {
            val u = me
            val id = s("liveId")?.toIntOrNull()
            close(links.values.find { it.user == u && it.incoming && !it.active && !it.ended && (id == null || it.liveId == id) && it.anchor.userId == s("userId") }
                ?: fail(404, "The call has ended"))
            null
        },
        "POST match/random" by {
            val u = me
            val pool = anchors.values.filter { it.status == 0 && !it.official && it.vsId !in u.blocked }
            if (pool.isEmpty()) fail(404, "No one is free now, try again later")
            if (!useCard(u, 0)) {
                if (!u.vip || u.gold < seed.randomPrice) fail(402, "No match card or coins left")
                gold(u, -seed.randomPrice)
            }
            val a = pool.random()
            val l = newLink(u, a, incoming = false, charged = false)
            open(l)
            Match(ANCHOR, a.videoUrls.firstOrNull(), a.head, true, l.cname, a.age, a.greetings.mapIndexed { i, t -> Match.Msg(2 + 3 * i, 1, t) },
                u.userId, l.liveId, 1, if (a.robot) 2 else 1, a.nickName, l.token, a.videoUrls.randomOrNull(), a.price, null,
                RequestConst.PACKAGE_APP_ID, a.userId, if (a.robot) 1 else 0, a.vsId, if (a.robot) 15 else null)
        },
        "POST match/cardGet" by { claim(me, 0, 4 * HOUR) },
        "GET match/cardInfo" by { RandomInfo(count(me, 0), seed.randomPrice) },
        "POST link/cardGet" by { claim(me, 1, DAY) },
        "GET gift/list" by { seed.gifts },
        "POST gift/send" by {
            val u = me
            val a = anchors[int("uid")] ?: fail(404, "No such user")
            val g = seed.gifts.find { it.id == int("giftId") } ?: fail(404, "No such gift")
            val n = int("count")
            if (n < 1) fail(400, "count must be positive")
            if (u.gold < g.price * n) fail(402, "Not enough coins")
            gold(u, -g.price * n)
            push(null, 2410, ComFloatBean().apply {
                triggerAvatar = u.headImg
                imageUrl = g.icon
                title = "${u.nickname} sent ${a.nickName} $n ${g.name}"
                type = 1
                extraInfo = ComFlostBeanExtraInfoBean().apply {
                    nickname = u.nickname
                    goodsUrl = g.icon
                    goodsNum = n
                    reward = g.price * n
                    barrageDesc = title
                }
            })
            account(u)
        },
        "GET pay/configs" by {
            me
            listOf("channel", "abVersion", "itemType").forEach { int(it) }
            val t = int("type")
            seed.payConfigs.filter { it.type == t && it.enable }.sortedBy { it.sort }
        },
        "GET pay/channels" by { me; config(s("configId")); seed.payChannels.filter { it.enable == 1 }.sortedBy { it.sort } },
        "POST pay/order" by {
            val u = me
            val c = config(s("configId"))
            val ch = seed.payChannels.find { it.enable == 1 && it.payChannel == s("payChannel") } ?: fail(400, "Unknown pay channel")
            val o = Order("ord${++seq}", u, c, ch.payChannel).also { orders[it.orderId] = it }
            PayOrder(o.orderId, "${base}web/checkout?orderId=${o.orderId}")
        },
        "GET activity/signInfo" by { sign(me) },
        "POST activity/sign" by {
            val u = me
            val st = sign(u)
            if (st.flag) fail(409, "Signed in today already")
            u.signDays = st.days + 1
            u.signDay = today()
            gold(u, seed.signAwards[st.days])
            null
        },
        "GET activity/games" by { seed.games },
        "GET app/configs" by { seed.configs.map { Config(it.key, it.value) } },
        "GET app/slsToken" by { need("file"); SlsToken(hex(16), hex(30), hex(64)) },
    )

    /** Starts both servers once (a fresh state) and points the app at them. */
    @Synchronized
    fun start(): StubServer {
        if (http == null) {
            http = HttpServer.create(InetSocketAddress(loopback, 0), 0).apply {
                createContext("/") { handle(it) }
                start()
            }
            val p = ServerSocket(0, 50, loopback)
            pushServer = p
            thread(isDaemon = true, name = "stub-push") {
                while (!p.isClosed) runCatching { p.accept() }.getOrNull()?.let { s -> thread(isDaemon = true) { s.use { runCatching { serve(it) } } } }
            }
            base = "http://${loopback.hostAddress}:${http!!.address.port}/"
            reset()
        }
        System.setProperty("onechat.server", base)
        System.setProperty("onechat.socket", "${loopback.hostAddress}:${pushServer!!.localPort}")
        RtcEngine.onLeave = java.util.function.Consumer(::left)
        return this
    }

    @Synchronized
    fun stop() {
        reset()
        http?.stop(0)
        pushServer?.close()
        http = null
        pushServer = null
        System.clearProperty("onechat.server")
        System.clearProperty("onechat.socket")
        RtcEngine.onLeave = null
    }

    /** Forgets users, calls, orders and connections and reloads the seed. */
    @Synchronized
    fun reset() {
        links.values.forEach { close(it) }
        conns.values.flatten().forEach { it.close() }
        listOf(links, users, orders, conns, anchors).forEach { it.clear() }
        reports.clear()
        feedbacks.clear()
        seed = gson.fromJson(File("stubs/server/seed.json").readText().replace("{base}", base), Seed::class.java)
        seed.anchors.associateByTo(anchors) { it.vsId }
        minuteMs = 60_000L
        timeShift = 0L
        RongCloudHub.reset()
    }

    /** The anchor answers outgoing call [liveId]: it joins the RTC channel and charging starts. */
    @Synchronized
    fun accept(liveId: Int) = open(pending(liveId, incoming = false))

    /** The anchor declines outgoing call [liveId] (2006, reason 1). */
    @Synchronized
    fun reject(liveId: Int) {
        val l = pending(liveId, incoming = false)
        close(l)
        push(l.user, 2006, SocketCancelLink(l.anchor.userId, ANCHOR, 1, liveId, "${l.anchor.nickName} declined the call"))
    }

    /** The anchor calls the user (2007); returns the liveId. */
    @Synchronized
    fun call(anchorVsId: Int, userVsId: Int): Int {
        val a = anchors.getValue(anchorVsId)
        val l = newLink(users.getValue(userVsId), a, incoming = true, charged = true)
        push(l.user, 2007, SocketLinkApply(a.head, a.nickName, a.vsId, ANCHOR, a.userId, l.cname, l.liveId))
        return l.liveId
    }

    /** The anchor gives up the call it made before it was answered (2006, reason 2). */
    @Synchronized
    fun cancel(liveId: Int) {
        val l = pending(liveId, incoming = true)
        close(l)
        push(l.user, 2006, SocketCancelLink(l.anchor.userId, ANCHOR, 2, liveId, "Call cancel"))
    }

    /** The anchor hangs up call [liveId] in progress (2005). */
    @Synchronized
    fun quit(liveId: Int) {
        val l = links[liveId]?.takeIf { it.active && !it.ended } ?: error("no call $liveId in progress")
        close(l)
        push(l.user, 2005, SocketQuitLink(liveId, "${l.anchor.nickName} hung up"))
    }

    /** Anchor state 0 online, 1 busy, 2 offline (2012 to everyone connected). */
    @Synchronized
    fun setStatus(anchorVsId: Int, status: Int) = status(anchors.getValue(anchorVsId), status)

    /** The anchor sends the user a text over IM; returns its msgId (in the message's extra). */
    @Synchronized
    fun sendText(anchorVsId: Int, userVsId: Int, text: String) = text(anchors.getValue(anchorVsId), users.getValue(userVsId), text)

    /** The robot calls the user over IM (RobotLinkMessage with its video). */
    @Synchronized
    fun robotCall(anchorVsId: Int, userVsId: Int) = robotCall(anchors.getValue(anchorVsId), users.getValue(userVsId))

    /** The payment provider reports order [orderId] paid: a VIP plan's days, or a coin pack's coins and its award as VIP days,
     *  are granted once and the IM PayMessage sent; the coins' 2004 comes after it, as its handler adds coinNum to the gold. */
    @Synchronized
    fun markPaid(orderId: String): Boolean {
        val o = orders[orderId]?.takeIf { !it.paid } ?: return false
        val c = o.config
        val u = o.user
        o.paid = true
        val coins = if (c.type == 1) 0 else c.itemCount
        val days = if (c.type == 1) c.itemCount else c.awardValue
        if (days > 0) u.vipUntil = maxOf(u.vipUntil, now()) + days * DAY
        deliver(TEAM, u, PAY, mapOf("extra" to gson.toJson(PayMessageExtra(c.type, coins, o.orderId, "INR", c.price.toDouble(), c.configId))))
        if (coins > 0) gold(u, coins)
        return true
    }

    /** The user left RTC channel [cname] (the RTC service tells): its call ends as the user's hang-up ends it. */
    @Synchronized
    private fun left(cname: String) = links.values.find { it.cname == cname }?.let { close(it) }

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/")
        var type = "application/json; charset=utf-8"
        val body = when {
            path.startsWith("media/") && path.endsWith(".png") -> png(path).also { type = "image/png" }
            path.startsWith("web/") -> "<html><body><h1>${path.removePrefix("web/")}</h1><p>${ex.requestURI.rawQuery.orEmpty()}</p></body></html>"
                .toByteArray().also { type = "text/html; charset=utf-8" }
            else -> synchronized(this) { routes["${ex.requestMethod} $path"]?.let { api(Call(ex), it) } }
        }
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
        ex.responseBody.use { if (body != null) it.write(body) }
    }

    /** {code, msg, data}; errors also carry message and success for PageResult. */
    private fun api(c: Call, route: Call.() -> Any?): ByteArray = gson.toJson(
        try {
            c.route().let { if (it is PageResult<*>) it else mapOf("code" to 200, "msg" to c.msg, "data" to it) }
        } catch (e: Exception) {
            val code = (e as? Fail)?.code ?: 500
            mapOf("code" to code, "msg" to (e.message ?: "$e"), "message" to (e.message ?: "$e"), "success" to false)
        }
    ).toByteArray()

    private fun serve(s: Socket) {
        val r = s.getInputStream().bufferedReader()
        val token = r.readLine()
        val w = PrintWriter(s.getOutputStream().writer(), true)
        val u = synchronized(this) { users.values.find { it.token == token }?.also { conns.getOrPut(it.vsId, ::ArrayList) += w } } ?: return
        try {
            while (r.readLine() != null) Unit
        } finally {
            synchronized(this) { conns[u.vsId]?.remove(w) }
        }
    }

    /** Sends frame [code] to [u], or to everyone connected when null. */
    private fun push(u: UserState?, code: Int, data: Any) {
        val frame = gson.toJson(mapOf("code" to code, "data" to data))
        (if (u == null) conns.values.flatten() else conns[u.vsId].orEmpty().toList()).forEach { it.println(frame) }
    }

    private fun deliver(from: Int, u: UserState, objectName: String, content: Map<String, Any?>) {
        if (from !in u.blocked) RongCloudHub.deliver(from.toString(), u.vsId.toString(), objectName, gson.toJson(content).toByteArray())
    }

    private fun text(a: Anchor, u: UserState, text: String): Int {
        val id = ++seq
        deliver(a.vsId, u, "RC:TxtMsg", mapOf("content" to text, "extra" to gson.toJson(mapOf("msgId" to id, "angleAppId" to ANCHOR, "angleUserId" to a.userId))))
        return id
    }

    private fun robotCall(a: Anchor, u: UserState) =
        deliver(a.vsId, u, ROBOT_LINK, mapOf("extra" to gson.toJson(RobotLink(a.head, a.nickName, a.videoUrls.firstOrNull()))))

    /** An online anchor answers a message: a robot calls at the first, others send their greetings in turn. */
    private fun reply(u: UserState, a: Anchor) {
        if (a.official || a.status != 0 || a.greetings.isEmpty()) return
        val n = u.events.count { it == a.vsId.toString() }
        if (a.robot && n == 1) robotCall(a, u) else text(a, u, a.greetings[(n - 1) % a.greetings.size])
    }

    private fun gold(u: UserState, delta: Int) {
        u.gold += delta
        push(u, 2004, SocketBalanceChange(u.gold))
    }

    private fun status(a: Anchor, s: Int) {
        if (a.status == s) return
        a.status = s
        push(null, 2012, SocketAnchorStateChange(a.vsId.toString(), s))
    }

    private fun status(u: UserState) = if (conns[u.vsId].isNullOrEmpty()) 2 else 0

    private fun newLink(u: UserState, a: Anchor, incoming: Boolean, charged: Boolean) =
        LinkState(++seq, u, a, incoming, charged).also { links[it.liveId] = it }

    private fun pending(liveId: Int, incoming: Boolean) =
        links[liveId]?.takeIf { !it.active && !it.ended && it.incoming == incoming } ?: error("no unanswered call $liveId")

    private fun link(l: LinkState) = Link(l.cname, l.token, l.liveId)

    private fun canPay(u: UserState, a: Anchor) = (a.price <= seed.linkCardPrice && count(u, 1) > 0) || u.gold >= a.price

    /** The call starts: a real anchor turns busy and joins the channel; a charged call spends a link card on its
     *  first minute when one covers the price, and coins for every minute begun. */
    private fun open(l: LinkState) {
        l.active = true
        if (!l.anchor.robot) {
            status(l.anchor, 1)
            RtcEngine.remoteJoined(l.cname, l.anchor.vsId)
        }
        if (!l.charged) return
        l.card = l.anchor.price <= seed.linkCardPrice && useCard(l.user, 1)
        tick(l)
        l.task = timer.scheduleAtFixedRate({ synchronized(this) { tick(l) } }, minuteMs, minuteMs, TimeUnit.MILLISECONDS)
    }

    private fun tick(l: LinkState) {
        if (l.ended || (l.minutes++ == 0 && l.card)) return
        if (l.user.gold >= l.anchor.price) return gold(l.user, -l.anchor.price)
        push(l.user, 2009, SocketNoBalance())
        close(l)
        push(l.user, 2005, SocketQuitLink(l.liveId, "Your coins ran out"))
    }

    private fun close(l: LinkState) {
        if (l.ended) return
        l.ended = true
        l.task?.cancel(false)
        if (l.active && !l.anchor.robot) {
            RtcEngine.remoteLeft(l.cname, l.anchor.vsId)
            if (links.values.none { it.active && !it.ended && it.anchor == l.anchor }) status(l.anchor, 0)
        }
    }

    private fun count(u: UserState, kind: Int) = u.cards[kind].apply { removeAll { it <= now() } }.size

    private fun useCard(u: UserState, kind: Int) = count(u, kind) > 0 && u.cards[kind].remove(u.cards[kind].min())

    /** Grants the free card of [kind] when due (then every [period]) and tells when the next comes. */
    private fun claim(u: UserState, kind: Int, period: Long): MatchCardGetInfo {
        val now = now()
        val got = if (now < u.nextCard[kind]) listOf() else {
            u.cards[kind] += now + DAY
            u.nextCard[kind] = now + period
            listOf(MatchCardGetInfo.Extra.ReceivedAward(kind + 1, 1, kind + 1, 24, 1, 1))
        }
        count(u, kind)
        return MatchCardGetInfo("success", MatchCardGetInfo.Extra(u.cards[kind].minOrNull() ?: 0, (DAY / period).toInt(), u.nextCard[kind] - now, now, got))
    }

    private fun sign(u: UserState): DailySign {
        val t = today()
        val days = when (u.signDay) { t -> u.signDays; t - 1 -> u.signDays % seed.signAwards.size; else -> 0 }
        return DailySign(days, u.signDay == t, seed.signAwards.map { DailySign.Award(it) })
    }

    private fun account(u: UserState) = UserAccount(u.gold, u.vip, u.vip,
        if (u.vip) SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(u.vipUntil)) else null, UserAccount.CardNum(count(u, 1), count(u, 0)))

    private fun info(u: UserState) = User.UserInfo(u.vsId, RequestConst.PACKAGE_APP_ID, u.userId, u.nickname, u.headImg, u.birthday, u.language)

    private fun info(a: Anchor) = User.UserInfo(a.vsId, ANCHOR, a.userId, a.nickName, a.head, 0, a.language)

    private fun detail(a: Anchor, u: UserState) = UserDetail(
        vsId = a.vsId, displayId = a.vsId, userId = a.userId, appId = ANCHOR, nickName = a.nickName, headImg = a.head, age = a.age,
        price = a.price, status = a.status, lang = a.language, countryCode = a.country, description = a.description,
        cover = a.photos.firstOrNull()?.let { media("$it.png") }, covers = a.photos.map { media("$it.png") },
        secrets = a.videoUrls.map { UserDetail.Secrets(it) }, videoUrl = a.videoUrls.firstOrNull(), hasVideo = if (a.videos.isEmpty()) "0" else "1",
        followRelation = if (a.vsId in u.follows) "1" else "0"
    )

    private fun angel(a: Anchor) = Angel(a.vsId, a.vsId, a.status, a.videos.isNotEmpty(), a.userId, ANCHOR, a.nickName, a.head, a.age)

    private fun anchor(appId: String?, userId: String?) =
        anchors.values.find { appId == ANCHOR && it.userId == userId } ?: fail(404, "No such user")

    private fun visible(u: UserState, language: String?) =
        anchors.values.filter { !it.official && it.vsId !in u.blocked && (language.isNullOrEmpty() || it.language == language) }.sortedBy { it.status }

    private fun <T> List<T>.page(p: Int) = drop((p - 1).coerceAtLeast(0) * PAGE).take(PAGE)

    private fun config(id: String?) = seed.payConfigs.find { it.configId == id && it.enable } ?: fail(404, "No such product")

    private fun media(name: String) = "${base}media/$name"

    private fun png(name: String): ByteArray {
        val img = BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB)
        img.setRGB(0, 0, 64, 64, IntArray(64 * 64) { name.hashCode() or 0x404040 }, 0, 64)
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    private fun hex(n: Int) = (1..n).joinToString("") { Random.nextInt(16).toString(16) }

    private fun now() = System.currentTimeMillis() + timeShift

    private fun today() = Math.floorDiv(now(), DAY)
}
