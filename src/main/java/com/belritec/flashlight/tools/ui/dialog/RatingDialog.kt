/*
 * Shows a centered rating popup whose grade picks the submit path: 3.5 or more dismisses and then
 * opens the app market, while lower grades need non-blank feedback that is tracked before closing.
 * onCreate binds the layout named by getImplLayoutId and wires all listeners.
 */
package com.belritec.flashlight.tools.ui.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ToastUtils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.databinding.XpopRatingBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.ui.helper.DataTrackHelper
import com.belritec.flashlight.tools.ui.weight.SimpleRatingBar
import com.belritec.flashlight.tools.utils.AppUtil
import com.lxj.xpopup.core.CenterPopupView

class RatingDialog(context: Context, var onDismissListener: () -> Unit = {}) : CenterPopupView(context) {
    private val eventKey: String = "RatingDialog"
    private lateinit var binding: XpopRatingBinding

    override fun onCreate() {
        super.onCreate()
        // binding is lateinit, so it must be assigned here before any listener below reads it.
        binding = XpopRatingBinding.bind(popupImplView)
        binding.ratingbar.setOnRatingBarChangeListener(object :
            SimpleRatingBar.OnRatingChangeListener {
            override fun onRatingChanged(
                ratingBar: SimpleRatingBar,
                rating: Float,
                fromUser: Boolean
            ) {
                // The feedback box shows only for ratings up to 3.0, e.g. 3.0 shows it and 4.0
                // hides it.
                binding.rlEd.isVisible = rating <= 3.0f
            }
        })
        binding.edText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                editable?.let { text ->
                    val currentLength = text.length
                    binding.tvNumber.text = "$currentLength/500"
                    val maxLength = 500
                    // Pasting 520 characters first shows "520/500", then setText re-enters this
                    // watcher with 500 characters, which sets "500/500" and stops there; the
                    // cursor is moved to the end.
                    if (currentLength > maxLength) {
                        val content = text.subSequence(0, maxLength).toString()
                        binding.edText.setText(content)
                        binding.edText.setSelection(content.length)
                    }

                }
            }
        })

        binding.tvOk.clickNoRepeatWithTrack(eventKey) {
            // A grade of 4.0 opens the market; 3.0 needs feedback text.
            if (binding.ratingbar.grade >= 3.5) {
                //Scores of at least 3.5 go to the app market
                dismissWith { openMarket(this) }
            } else {
                val editContent = binding.edText.text.toString()
                // Blank or whitespace-only text keeps the popup open and only shows a toast.
                if (editContent.isBlank()) {
                    ToastUtils.showShort(context.getString(R.string.feedback_prompt))
                    return@clickNoRepeatWithTrack
                }
                DataTrackHelper
                    .trackRating(binding.ratingbar.grade.toInt(), editContent)
                ToastUtils.showShort(context.getString(R.string.submit_success_feedback))
                dismiss()
            }
        }
        binding.maybeLater.clickNoRepeatWithTrack(eventKey) {
            dismiss()
        }
    }

    private fun openMarket(dialog: RatingDialog) {
        AppUtil.goAppMarket(dialog.context)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.xpop_rating
    }
}
