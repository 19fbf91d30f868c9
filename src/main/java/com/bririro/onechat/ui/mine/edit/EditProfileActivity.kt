/*
 * Lets the user edit profile fields one at a time. Each row opens a picker or dialog, sends the
 * new value through EditProfileViewModel, and updates its own label only in the success callback.
 * requestUser fills all labels once through userInfoLiveData in observe. The language field kept
 * here is what the language dialog marks as current. Avatars are MediaStore image URIs taken from
 * albums that FileChooseUtil reads.
 */
package com.bririro.onechat.ui.mine.edit

import android.app.DatePickerDialog
import android.content.ContentUris
import android.os.Bundle
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import com.bririro.onechat.base.Const
import com.bririro.onechat.databinding.ActivityEditProfileBinding
import com.bririro.onechat.databinding.DialogInputBinding
import com.bririro.onechat.model.Language
import com.bririro.onechat.view.SelectLanguageDialog
import com.valralix.base.common.BaseVmActivity
import com.valralix.base.ktx.loadImage
import com.valralix.base.ktx.toast
import com.valralix.base.utils.FileChooseUtil
import com.valralix.base.utils.click
import java.util.GregorianCalendar

/** Name, avatar (from an album), age (birthday), language and the album's photo count. */
class EditProfileActivity : BaseVmActivity<EditProfileViewModel, ActivityEditProfileBinding>() {
    /**
     * The current language, set from the loaded profile and after each successful change; it is
     * null until the profile arrives.
     */
    private var language: Language? = null

    override fun init(savedInstanceState: Bundle?) = with(vb) {
        topBar.setLeftText("Edit profile")
        llName.click { inputName() }
        llHead.click { chooseAvatar() }
        llAge.click {
            // DatePickerDialog and GregorianCalendar both count months from zero, so m passes
            // straight through.
            DatePickerDialog(this@EditProfileActivity, { _, y, m, d ->
                val date = GregorianCalendar(y, m, d).time
                viewModel.updateBirthday(date) { tvAge.text = age(date.time) }
            }, 2000, 0, 1).show()
        }
        llLanguage.click {
            SelectLanguageDialog.show(this@EditProfileActivity, llLanguage, language) { lang ->
                viewModel.updateLanguage(lang) { language = lang; tvLanguage.text = lang.lang }
            }
        }
        llPhotos.click {
            FileChooseUtil.loadAlbums(this@EditProfileActivity, FileChooseUtil.Image, {}) {
                // Shows the first album's totalNum, or 0 when no album is found.
                tvAlbumCount.text = "${it.firstOrNull()?.totalNum ?: 0}"
            }
        }
        viewModel.requestUser()
    }

    override fun observe() {
        viewModel.userInfoLiveData.observe(this) {
            vb.ivHead.loadImage(this, it.headImg)
            vb.tvName.text = it.nickname
            vb.tvAge.text = age(it.birthday)
            // A code missing from Const.languages still shows, as a Language whose name is the
            // code itself. A null code leaves language null and the label empty.
            language = Const.languages.firstOrNull { l -> l.code == it.language } ?: it.language?.let { c -> Language(c, c) }
            vb.tvLanguage.text = language?.lang
        }
    }

    /**
     * A zero birthday means unset and shows nothing. Otherwise the elapsed milliseconds are
     * divided down to whole years; for example, 946,728,000,000 divided by 31,557,600,000 gives
     * 30.
     */
    private fun age(birthday: Long) = if (birthday == 0L) "" else "${(System.currentTimeMillis() - birthday) / 31_557_600_000L}"

    private fun inputName() {
        val b = DialogInputBinding.inflate(layoutInflater)
        b.etInput.setText(vb.tvName.text)
        val dialog = AlertDialog.Builder(this).setView(b.root).show()
        b.btnSubmit.click {
            val name = b.etInput.text.toString().trim()
            // Blank or whitespace-only input is ignored and the dialog stays open. The dialog
            // closes only after the update succeeds.
            if (name.isNotEmpty()) viewModel.updateNickName(this, name) { vb.tvName.text = name; dialog.dismiss() }
        }
    }

    /** The newest photo of the album the user picks becomes the avatar. */
    private fun chooseAvatar() = FileChooseUtil.loadAlbums(this, FileChooseUtil.Image, {}) { albums ->
        if (albums.isEmpty()) return@loadAlbums toast("No photos")
        // Each choice shows the folder name and photo count. Picking one builds a content URI from
        // that album's firstImageUriId under EXTERNAL_CONTENT_URI, and the avatar view loads it
        // only after updateHeadImg succeeds.
        AlertDialog.Builder(this).setItems(albums.map { "${it.folderName} (${it.totalNum})" }.toTypedArray()) { _, i ->
            val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, albums[i].firstImageUriId).toString()
            viewModel.updateHeadImg(this, uri) { vb.ivHead.loadImage(this, uri) }
        }.show()
    }
}
