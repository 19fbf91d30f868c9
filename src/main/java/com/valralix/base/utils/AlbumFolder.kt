/*
 * Holds one album bucket's id, display name, cover media id and running item count.
 */
package com.valralix.base.utils

data class AlbumFolder(
    val bucketId: Long = ALL,
    val folderName: String?,
    val firstImageUriId: Long,
    var totalNum: Int = 0
) {
    companion object {
        //-1代表所有相册下的所有照片
        const val ALL = -1L
    }
}
