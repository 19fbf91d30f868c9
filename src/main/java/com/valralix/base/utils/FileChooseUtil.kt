/*
 * Asks for media read permissions, then scans the media store for images, videos or both and
 * groups the rows into album folders. loadAlbums picks the permission set by API level and hands a
 * PermissionRequestCallback to PermissionX, whose answer is forwarded to handlePermissionResult.
 * That method queries off the main thread within the activity's lifecycle scope and builds an
 * all-media entry plus one AlbumFolder per bucket. It posts progress and the final list back on
 * the main thread, so callers get results only through the two lambdas.
 */
package com.valralix.base.utils

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.provider.MediaStore
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.valralix.base.ktx.toast
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.callback.RequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object FileChooseUtil {
    sealed interface MediaType
    object Image : MediaType
    object Video : MediaType
    object ImageAndVideo : MediaType

    /**
     * Silences the lint warning that getColumnIndex may return -1; every column read below is one
     * named in the query projection.
     */
    @SuppressLint("Range")
    fun loadAlbums(
        activity: FragmentActivity,
        mediaType: MediaType = ImageAndVideo,
        onProgress: (progress: Int) -> Unit,//0~100百分比
        onResult: (albums: List<AlbumFolder>) -> Unit
    ) {
        // On TIRAMISU and above the granular media permissions are requested; audio is among them,
        // but its denial is tolerated in handlePermissionResult.
        val permissionList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO
            )
        else listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        // The callback object carries the caller's arguments so the scan can start once
        // PermissionX answers.
        PermissionX.init(activity)
            .permissions(permissionList)
            .explainReasonBeforeRequest()
            .request(PermissionRequestCallback(mediaType, activity, onProgress, onResult))
    }

    private fun handlePermissionResult(
        mediaType: MediaType,
        activity: FragmentActivity,
        onProgress: (progress: Int) -> Unit,//0~100百分比
        onResult: (albums: List<AlbumFolder>) -> Unit,
        allGranted: Boolean,
        grantedList: List<String>,
        deniedList: List<String>
    ) {
        // If any requested permission other than audio on API 33 and above is denied, nothing is
        // scanned and onResult is never called.
        if (deniedList.all { it == Manifest.permission.READ_MEDIA_AUDIO }) {
            // The files URI also covers non-media rows, which is why the query filters on
            // MEDIA_TYPE when both kinds are wanted.
            val uri = when (mediaType) {
                is Image -> MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                is Video -> MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                is ImageAndVideo -> MediaStore.Files.getContentUri("external")
            }
            // Launched in the activity's lifecycleScope, so the scan and its main-thread callbacks
            // stop if the activity is destroyed.
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val list = mutableListOf<AlbumFolder>()
                // A null cursor or zero rows gives an empty list and no progress calls. Only the
                // files URI is narrowed, to images and videos; every row under the others counts.
                val both = mediaType is ImageAndVideo
                // Rows come newest first by DATE_MODIFIED, so the first row met in each bucket
                // becomes that folder's cover.
                activity.contentResolver.query(
                    uri,
                    arrayOf(
                        MediaStore.Images.Media._ID,
                        MediaStore.Images.Media.BUCKET_ID,
                        MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                    ),
                    if (both) "${MediaStore.Files.FileColumns.MEDIA_TYPE} IN (?, ?)" else null,
                    if (both) arrayOf("${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE}", "${MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO}") else null,
                    "${MediaStore.Images.Media.DATE_MODIFIED} DESC"
                )?.use {
                    // The all-media entry takes the newest row as its cover and the full row count
                    // as its total, and always sits at index 0.
                    if (it.moveToFirst()) {
                        val firstImageUriId = it.getLong(it.getColumnIndex(MediaStore.Images.Media._ID))
                        val size = it.count
                        list.add(
                            AlbumFolder(
                                bucketId = AlbumFolder.ALL,
                                folderName = "全部",
                                firstImageUriId = firstImageUriId,
                                totalNum = size
                            )
                        )
                        // i counts rows handled and last holds the last reported percentage, so
                        // each value fires once. With 3 rows the calls are 33, 66, 100; with 250
                        // rows, rows 1 and 2 give 0 and are skipped, and row 3 reports 1.
                        var i = 0
                        var last = 0
                        do {
                            i++
                            val progress = i * 100 / size
                            if (last != progress) {
                                withContext(Dispatchers.Main) {
                                    onProgress.invoke(progress)
                                }
                                last = progress
                            }
                            val bucketId = it.getLong(it.getColumnIndex(MediaStore.Images.Media.BUCKET_ID))
                            val folderName =
                                it.getString(it.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME))
                            val imageId = it.getLong(it.getColumnIndex(MediaStore.Images.Media._ID))
                            // Linear search over the folders found so far, so cost grows with rows
                            // times folders.
                            val album = list.firstOrNull { album -> album.bucketId == bucketId }
                            // A new bucket starts at count 1 with this row as its cover; later
                            // rows only raise totalNum.
                            if (album == null)
                                list.add(
                                    AlbumFolder(
                                        bucketId = bucketId,
                                        folderName = folderName,
                                        firstImageUriId = imageId,
                                        totalNum = 1
                                    )
                                )
                            else album.totalNum++
                        } while (it.moveToNext())
                    }
                }
                // Delivered on the main thread, with an empty list when the cursor was null or
                // empty.
                withContext(Dispatchers.Main) {
                    onResult.invoke(list)
                }
            }
        } else {
            toast("请到设置中开启读取文件权限")
        }
    }

    /**
     * Adapts PermissionX's RequestCallback by holding loadAlbums' arguments and passing them, with
     * the three result values, to handlePermissionResult.
     */
    private class PermissionRequestCallback(
        private val mediaType: MediaType,
        private val activity: FragmentActivity,
        private val onProgress: (progress: Int) -> Unit,//0~100百分比
        private val onResult: (List<AlbumFolder>) -> Unit
    ) : RequestCallback {
        override fun onResult(
            allGranted: Boolean,
            grantedList: List<String>,
            deniedList: List<String>
        ) {
            handlePermissionResult(
                mediaType = mediaType,
                activity = activity,
                onProgress = onProgress,
                onResult = onResult,
                allGranted = allGranted,
                grantedList = grantedList,
                deniedList = deniedList
            )
        }
    }
}
