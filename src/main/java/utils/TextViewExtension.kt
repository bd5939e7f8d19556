/*
 * Makes chosen substrings of a TextView's text into clickable, underlined links. Each map key is
 * found in the text and wrapped in a ClickableSpan that runs its lambda and restyles the paint.
 * The result is then set with LinkMovementMethod so taps reach the spans.
 */
package utils

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

fun TextView.setWordsClickListener(
    text: String,
    partClicksMap: Map<String, () -> Unit>,
    ignoreCase: Boolean = true,
    color: Int = Color.LTGRAY,
    isBold: Boolean = false,
    customTypeface: Typeface? = null
) {
    val spannable = SpannableString(text)

    partClicksMap.forEach { (part, clickListener) ->
        val startIndex = text.indexOf(part, 0, ignoreCase = ignoreCase)
        // A key that the text lacks gets no span.
        if (startIndex < 0) return@forEach
        // End is exclusive: in "Read terms", the part "terms" gives start 5 and end 10.
        val endIndex = startIndex + part.length

        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(v: View) {
                clickListener()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.apply {
                    this.color = color
                    typeface = customTypeface
                    isFakeBoldText = isBold
                    isUnderlineText = true
                }
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    this.text = spannable
    // Without this movement method the spans would not receive clicks.
    this.movementMethod = LinkMovementMethod.getInstance()
}
