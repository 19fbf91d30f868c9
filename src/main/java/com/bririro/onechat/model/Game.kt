/*
 * One game entry: its name, its picture and the URL to open.
 */
package com.bririro.onechat.model

data class Game(var name: String? = null, var picUrl: String? = null, var gameUrl: String? = null)
