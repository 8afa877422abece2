/*
 * Shows a dialog that cannot be dismissed without a choice. Its message embeds the user-agreement
 * and privacy-policy titles as links, and each link opens the URL that the agreement-list fetch
 * stores under its key. Agreeing records agreementDialogIsClick and then calls onAgree; declining
 * calls only onDelay.
 */
package com.cytaria.weather.quicklock.ui.splash

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.cytaria.weather.quicklock.R
import com.cytaria.weather.quicklock.util.WTMmkvUtil

/**
 * @Description 用户协议与隐私政策弹窗
 */
object KKAgreementDialog {

    interface AgreementCallBack {
        fun onAgree()
        fun onDelay()
    }

    fun showAgreementDialog(activity: Activity, callBack: AgreementCallBack) {
        val user = activity.getString(R.string.user_agreement)
        val privacy = activity.getString(R.string.privacy_policy)
        val text = SpannableString(activity.getString(R.string.agreement_message, user, privacy))
        link(activity, text, user, "user_agreement")
        link(activity, text, privacy, "privacy_agreement")
        val dialog = AlertDialog.Builder(activity)
            .setMessage(text)
            .setCancelable(false)
            .setPositiveButton(R.string.agree) { _, _ ->
                WTMmkvUtil.set("agreementDialogIsClick", true)
                callBack.onAgree()
            }
            .setNegativeButton(R.string.decline) { _, _ -> callBack.onDelay() }
            .show()
        // Without LinkMovementMethod the spans draw, but taps on them do nothing; the message view
        // is found only after show() has built the dialog, so this line must follow it.
        dialog.findViewById<TextView>(android.R.id.message).movementMethod = LinkMovementMethod.getInstance()
    }

    // The title becomes a link to the URL stored under key, if any.
    private fun link(activity: Activity, text: SpannableString, title: String, key: String) {
        // The title must occur in the formatted message; otherwise indexOf gives -1 and setSpan
        // rejects the range.
        val start = text.indexOf(title)
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The URL is read at tap time, so one stored after the dialog opened is still
                // used; with no URL stored, the tap does nothing.
                WTMmkvUtil.getString(key)?.let { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            }
        }, start, start + title.length, 0)
    }
}
