/*
 * One gift: its id, which sendGift takes, its name, icon and price.
 */
package com.bririro.onechat.model

data class Gift(var id: Int = 0, var name: String? = null, var icon: String? = null, var price: Int = 0)
