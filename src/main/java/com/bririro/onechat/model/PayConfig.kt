/*
 * Immutable record of one purchasable payment configuration whose identity rests on id alone,
 * replacing the generated field-by-field data-class equality.
 */
package com.bririro.onechat.model

data class PayConfig(
    val itemType: Int,
    val gmtModify: String?,
    val channel: Int,
    val origPrice: String?,
    val discount: String?,
    val type: Int,
    val title: String?,
    val itemOrigCount: String?,
    val configId: String?,
    val price: Int,
    val enable: Boolean,
    val appId: String?,
    val showType: Int,
    val id: Int,
    val awardValue: Int,
    val charge: String?,
    val productId: Int,
    val sort: Int,
    val gmtCreate: String?,
    val itemCount: Int,
    val name: String?,
    val abVersion: Int,
    val subType: Int,
    val awardType: Int,
    val desc: String?
) {
    /**
     * Two configs with id 5 count as equal even when their prices or titles differ, so a copy()
     * with changed fields still matches.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as PayConfig
        return id == other.id
    }

    /**
     * Returns id, so equal configs always share a hash code.
     */
    override fun hashCode(): Int {
        return id
    }
}
