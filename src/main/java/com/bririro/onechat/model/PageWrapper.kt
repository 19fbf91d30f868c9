/*
 * A generic page holder: the page number plus that page's nullable item list.
 */
package com.bririro.onechat.model

class PageWrapper<T> {
    var page: Int = 0
    var data: List<T>? = null
}
