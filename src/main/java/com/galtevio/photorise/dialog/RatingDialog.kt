/*
 * Runs a five-star rating prompt. Star taps store the chosen count, refresh the title, message and
 * button label, and redraw the stars; Submit then sends high ratings to the store page and low
 * ones to an email draft. starCount is the state shared by onClick, updateRating, setStarBar and
 * handleSubmit, and it starts at zero. The dialog cannot be cancelled by back or outside touches,
 * so it closes only through the close icon or a completed submit, and afterwards callers can ask
 * wasRateButtonClicked which path ran.
 */
package com.galtevio.photorise.dialog

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.widget.ImageView
import com.galtevio.photorise.R
import com.galtevio.photorise.ads.Cached
import com.galtevio.photorise.databinding.DialogRatingAppBinding
import com.galtevio.photorise.utils.Config

class RatingDialog(private val activity: Activity) : Dialog(activity), View.OnClickListener {

    private var starCount = 0
    /**
     * Filled in setupViews in order, so index i stands for star i + 1; setStarBar relies on this
     * order.
     */
    private val stars = arrayOfNulls<ImageView>(5)
    /**
     * Set only on the four-or-five-star path of handleSubmit and never reset.
     */
    private var rateButtonClicked = false
    lateinit var binding: DialogRatingAppBinding

    init {
        binding = DialogRatingAppBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setCancelable(false)

        if (window != null) {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window!!.setGravity(Gravity.CENTER)
        } else {
            Log.e("tag", "Window is null")
        }

        setupViews()
    }

    private fun setupViews() {
        binding.apply {
            ivClose.setOnClickListener { dismiss() }
            // Submit and the five stars share onClick, which tells them apart by view id; the
            // close icon keeps its own lambda.
            tvSubmit.setOnClickListener(this@RatingDialog)
            iStar1.setOnClickListener(this@RatingDialog)
            iStar2.setOnClickListener(this@RatingDialog)
            iStar3.setOnClickListener(this@RatingDialog)
            iStar4.setOnClickListener(this@RatingDialog)
            iStar5.setOnClickListener(this@RatingDialog)

            stars[0] = iStar1
            stars[1] = iStar2
            stars[2] = iStar3
            stars[3] = iStar4
            stars[4] = iStar5

            // The bar shakes once on open, and handleSubmit replays the same animation when Submit
            // is pressed with no star chosen.
            eRatingBar.startAnimation(AnimationUtils.loadAnimation(context, R.anim.shake))
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tvSubmit -> handleSubmit()
            // Stars 1 to 3 share one title and message, and stars 4 and 5 share another, matching
            // the threshold of 4 used in handleSubmit and setStarBar.
            R.id.iStar1 -> updateRating(1, R.string.rating_title_1, R.string.rating_text_1)
            R.id.iStar2 -> updateRating(2, R.string.rating_title_1, R.string.rating_text_1)
            R.id.iStar3 -> updateRating(3, R.string.rating_title_1, R.string.rating_text_1)
            R.id.iStar4 -> updateRating(4, R.string.rating_title_2, R.string.rating_text_4)
            R.id.iStar5 -> updateRating(5, R.string.rating_title_2, R.string.rating_text_4)
        }
    }

    private fun updateRating(rating: Int, titleResId: Int, textResId: Int) {
        // starCount must be set before setStarBar, which reads it. For example, tapping star 2
        // after star 4 sets the count to 2, so stars 3 to 5 clear and the button turns back to
        // feedback.
        starCount = rating
        binding.apply {
            tvTitle.setText(titleResId)
            tvRate.setText(textResId)
        }
        setStarBar()
    }

    /**
     * Four or five stars open the store listing and record the rating, while one to three stars
     * open an email draft, or an error toast when no app can take it. With no star chosen, the bar
     * shakes and the dialog stays open.
     */
    private fun handleSubmit() {
        when {
            starCount >= 4 -> {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "https://play.google.com/store/apps/details?id=${context.applicationInfo.packageName}"
                        )
                    )
                )
                Cached.setHasRated(activity, true)
                rateButtonClicked = true
                dismiss()
            }

            starCount > 0 -> {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    this.data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.getString(R.string.contact_email)))
                    putExtra(Intent.EXTRA_TEXT, "")
                    putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                }
                try {
                    activity.startActivity(intent)
                } catch (ex: ActivityNotFoundException) {
                    Config.showToast(activity, activity.getString(R.string.error_occ))
                }
                // The dialog closes even when no email app was found and only the toast appeared.
                dismiss()
            }

            else -> {
                binding.eRatingBar.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.shake))
            }
        }
    }

    /**
     * True only if the store path ran; low ratings, the close icon and the empty-submit shake all
     * leave it false.
     */
    fun wasRateButtonClicked(): Boolean = rateButtonClicked

    /**
     * Lights every star whose index is below starCount. For example, starCount = 3 fills indexes 0,
     * 1 and 2 and clears 3 and 4. The button reads feedback below 4 stars and Submit from 4 stars
     * up.
     */
    private fun setStarBar() {
        stars.forEachIndexed { index, imageView ->
            imageView?.setImageResource(if (index < starCount) R.drawable.ic_star_on else R.drawable.ic_star_off)
        }
        binding.tvSubmit.setText(if (starCount < 4) R.string.feedback else R.string.Submit)
    }
}
