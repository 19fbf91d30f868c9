/*
 * Shows a bubble popup, anchored to a view, with one checkbox per language that behaves as a
 * single-choice list. onCreate binds the layout, pre-checks the box whose text equals the
 * default's lang or, with no default, the "all languages" string, and wires every box to
 * checkLanguage. A click clears all boxes, checks the clicked one and, when a matching Language is
 * found, passes it to onSelectLanguage and dismisses after a delay. The companion show assigns
 * default and the callback before show(), since onCreate reads default.
 */
package com.bririro.onechat.view

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.CheckBox
import com.valralix.base.utils.dp
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.bririro.onechat.R
import com.bririro.onechat.databinding.DialogSelectLanguageBinding
import com.bririro.onechat.model.Language
import popup.PopupBuilder
import util.PopupUtils

class SelectLanguageDialog(context: Context) : BubbleAttachPopupView(context) {

    /**
     * Seven entries in the same order as checkboxes; the first has a null lang and stands for all
     * languages.
     */
    val languages by lazy {
        listOf(
            Language(null, context.getString(R.string.all_languages)),
            Language("en", context.getString(R.string.english)),
            Language("hi", context.getString(R.string.hindi)),
            Language("ta", context.getString(R.string.tamil)),
            Language("ml", context.getString(R.string.malayalam)),
            Language("ar", context.getString(R.string.arabic)),
            Language("te", context.getString(R.string.telugu)),
        )
    }
    /**
     * Lazy because it reads vb, which exists only once onCreate has bound it.
     */
    private val checkboxes by lazy {
        listOf(
            vb.chkAll,
            vb.chkEnglish,
            vb.chkHindi,
            vb.chkTamil,
            vb.chkMalayalam,
            vb.chkArabic,
            vb.chkTelugu,
        )
    }
    private lateinit var vb: DialogSelectLanguageBinding

    var default: Language? = null
    var onSelectLanguage: ((Language) -> Unit)? = null

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_select_language
    }

    private fun checkLanguage(checkbox: CheckBox) {
        checkboxes.forEach {
            it.isChecked = false
        }
        checkbox.isChecked = true
        // Each entry's lang is compared with the checkbox text; with no match the method returns
        // after updating the checks, so no callback runs and the popup stays open.
        val lang = languages.firstOrNull { it.lang == checkbox.text.toString() } ?: return
        onSelectLanguage?.invoke(lang)
        delayDismiss(300)
    }

    override fun onCreate() {
        super.onCreate()
        vb = DialogSelectLanguageBinding.bind(popupImplView)

        setBubbleBgColor(Color.WHITE)
        setBubbleShadowColor(Color.parseColor("#D9D9D9"))
        setBubbleShadowSize(5)

        checkboxes.forEach {
            // no default language selects "all languages"
            val lang = default?.lang.takeUnless { s -> s.isNullOrEmpty() }
                ?: context.getString(R.string.all_languages)
            it.isChecked = it.text.toString() == lang
            it.setOnClickListener { _ -> checkLanguage(it) }
        }
    }

    companion object {
        fun show(
            context: Context, anchor: View,
            language: Language?, onSelectLanguage: ((Language) -> Unit)? = null,
        ) {
            val builder = PopupBuilder(context)
            builder.hasShadowBg(true)
            builder.dismissOnBackPressed(true)
            builder.isDestroyOnDismiss(true)
            // attach the bubble to the anchor view
            builder.popupInfo.atView = anchor
            builder.popupInfo.hasShadowBg = true
            builder.popupInfo.shadowBgColor = Color.parseColor("#B3000000")
            builder.popupInfo.isCenterHorizontal = false
            builder.prepare()
            // maximum width of the bubble
            val width = PopupUtils.getScreenWidth() - 20.dp
            builder.popupInfo.maxWidth = width
            builder.popupInfo.borderRadius = 16.dp.toFloat()
            val dialog = SelectLanguageDialog(context)
            dialog.default = language
            dialog.onSelectLanguage = onSelectLanguage
            dialog.popupInfo = builder.popupInfo
            dialog.show()
        }
    }
}
