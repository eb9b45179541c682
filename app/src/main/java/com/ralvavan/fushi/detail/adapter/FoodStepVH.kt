/*
 * Renders one cooking step: a heading shown only on the first step, an optional picture strip, the
 * step name, content and tips, and a bottom divider hidden on the last step. Each optional view is
 * set to either VISIBLE or GONE on every bind, so a recycled holder carries nothing over from an
 * earlier step.
 */
package com.ralvavan.fushi.detail.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrotor.base_lib.net.res.solidfood.Steps
import com.ralvavan.fushi.R
import com.ralvavan.fushi.detail.widiget.PictureRecyclerView

class FoodStepVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val tvFlowTitle: TextView = itemView.findViewById(R.id.tv_flow_title)
    var pictureRecyclerView: PictureRecyclerView = itemView.findViewById(R.id.view_pictureRecyclerView)
    val ivDividerBottom: ImageView = itemView.findViewById(R.id.iv_divider_bottom)
    val stepsContent: TextView = itemView.findViewById(R.id.tv_steps_content)
    val stepsTips: TextView = itemView.findViewById(R.id.tv_steps_tips)
    val sequenceTitle: TextView = itemView.findViewById(R.id.view_steps_sequence_name)
    val flStepSequenceContainer: FrameLayout = itemView.findViewById(R.id.fl_steps_sequence_container)

    fun init(position: Int, stepVO: Steps, totalSize: Int) {
        // Destructuring takes the first four components of Steps in declaration order. Reordering
        // Steps' properties would silently swap these values.
        val (name, content, tips, picture) = stepVO
        if (position != 0) {
            tvFlowTitle.visibility = View.GONE
        } else {
            tvFlowTitle.visibility = View.VISIBLE
        }
        // With a single step, position 0 both shows the heading and hides the divider.
        if (position == totalSize - 1) {
           ivDividerBottom.visibility = View.GONE
        } else {
            ivDividerBottom.visibility = View.VISIBLE
        }
        // A null or empty picture list hides the strip without calling its init.
        if (picture.isNullOrEmpty()) {
            pictureRecyclerView.visibility = View.GONE
        } else {
            pictureRecyclerView.visibility = View.VISIBLE
            pictureRecyclerView.init(picture)
        }

        if (name.isNullOrEmpty()) {
            flStepSequenceContainer.visibility = View.GONE
        } else {
            flStepSequenceContainer.visibility = View.VISIBLE
            sequenceTitle.text = name
        }
        if (content.isNullOrEmpty()) {
            stepsContent.visibility = View.GONE
        } else {
            stepsContent.visibility = View.VISIBLE
            stepsContent.text = content
        }
        if (tips.isNullOrEmpty()) {
            stepsTips.visibility = View.GONE
        } else {
            stepsTips.visibility = View.VISIBLE
            // The "tips: " prefix is added here so the span over the first characters lands on the
            // label. For example, "stir well" becomes "tips: stir well".
            stepsTips.text = getSpannableTips("tips: $tips")
        }
    }

    // Colors the leading "tips:" label
    private fun getSpannableTips(tips: String): CharSequence {
        if (tips.isEmpty()) return ""
        val spannableString = SpannableStringBuilder(tips)
        val color: ForegroundColorSpan =
            ForegroundColorSpan(Color.parseColor("#DA9116"))
        // end is 5, so the span covers indices 0 to 4, which is exactly "tips:".
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the span.
        val end = "tips:".length
        spannableString.setSpan(color, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}
