/*
 * Optional detail of a banner; FloatScreenManager prefers its nickname, barrageDesc, goodsUrl and
 * goodsNum over the banner's own fields.
 */
package com.bririro.onechat.float_screen

class ComFlostBeanExtraInfoBean {
    var reward: Int = 0
    var goodsNum: Int = 0
    var goodsUrl: String? = null
    var nickname: String? = null
    var barrageImageUrl: String? = null
    var barrageDesc: String? = null
    var styleType: Int = 0
    var barrageDescList: List<String?>? = null
}
