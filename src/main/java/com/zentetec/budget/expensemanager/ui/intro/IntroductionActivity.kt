/*
 * Runs a four-page swipeable introduction and then opens NewMainActivity. onCreate inflates the
 * binding, hides the action bar and wires three buttons, then manageLayout builds parallel arrays
 * of titles, descriptions and images and passes them to the nested pager adapter. A page-change
 * listener keeps pager_position in step with the pager and swaps the Next and Start buttons on the
 * last page. onClick reads that same field to decide what Next and Start do. Leaving through Skip
 * or Start stores a finished flag in shared preferences before this screen closes.
 */
package com.zentetec.budget.expensemanager.ui.intro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zentetec.budget.expensemanager.R
import com.zentetec.budget.expensemanager.databinding.ActivityIntroductionBinding
import com.zentetec.budget.expensemanager.prefs.SharedPreferenceUtils
import com.zentetec.budget.expensemanager.ui.main.NewMainActivity

class IntroductionActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var activityIntroductionBinding: ActivityIntroductionBinding
    private lateinit var pagerAdapter: IntroductionPagerAdapter
    private var actionBar: ActionBar? = null
    /**
     * Zero-based index of the current page, written by the pager listener and read by the click
     * handlers; 3 is the fourth and last entry of the arrays built in manageLayout.
     */
    private var pager_position = 0

    private lateinit var sharedPreferenceUtils: SharedPreferenceUtils
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityIntroductionBinding = ActivityIntroductionBinding.inflate(layoutInflater)
        setContentView(activityIntroductionBinding.root)
        sharedPreferenceUtils =
            SharedPreferenceUtils.getInstance(this)

        actionBar = supportActionBar
        actionBar!!.hide()
        activityIntroductionBinding.llStart.setOnClickListener(this)
        activityIntroductionBinding.txtSkip.setOnClickListener(this)
        activityIntroductionBinding.llNext.setOnClickListener(this)
        manageLayout()
    }

    /**
     * The three arrays are matched by index, so each needs four entries in the same order; the
     * adapter counts pages from images and indexes the other two arrays with the same position.
     */
    private fun manageLayout() {
        val welcome_title_text = arrayOf(
            resources.getString(R.string.title_track_expenses),
            resources.getString(R.string.title_daily_budget),
            resources.getString(R.string.title_business_transaction),
            resources.getString(R.string.title_history_reports)
        )

        val welcome_desc_text = arrayOf(
            resources.getString(R.string.desc_track_expenses),
            resources.getString(R.string.desc_daily_budget),
            resources.getString(R.string.desc_business_transaction),
            resources.getString(R.string.desc_history_reports)
        )

        val images = intArrayOf(
            R.mipmap.img_track_expense,
            R.mipmap.img_manage_budget,
            R.mipmap.img_business_transaction,
            R.mipmap.img_history_report
        )

        pagerAdapter = IntroductionPagerAdapter(this, images, welcome_title_text, welcome_desc_text)
        activityIntroductionBinding.pager.adapter = pagerAdapter
        activityIntroductionBinding.dotsIndicator.attachTo(activityIntroductionBinding.pager)
        activityIntroductionBinding.pager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // While scrolling, position is the leftmost page shown, so swiping back from page 3
            // reports 2 at once and brings Next back, while settling on page 3 shows Start in
            // place of Next.
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                pager_position = position
                if (pager_position == 3) {
                    activityIntroductionBinding.llNext.visibility = View.GONE
                    activityIntroductionBinding.llStart.visibility = View.VISIBLE
                } else {
                    activityIntroductionBinding.llStart.visibility = View.GONE
                    activityIntroductionBinding.llNext.visibility = View.VISIBLE
                }
            }

            // Stores the chosen page in the same field the click handlers read.
            override fun onPageSelected(position: Int) {
                Log.e("onPageSelected position", "$position ")
                pager_position = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llNext -> {
                manageNextPage()
            }
            R.id.txtSkip -> {
                startMainActivity()
            }
            R.id.llStart -> {
                // Start only leaves the introduction on the last page; a tap on any other page
                // does nothing.
                if (pager_position == 3) {
                    startMainActivity()
                }
            }
        }
    }

    private fun manageNextPage() {
        // Moves one page forward from the stored index, for example 1 to 2; on page 3 the request
        // for 4 is past the last item, so the pager stays on page 3.
        activityIntroductionBinding.pager.currentItem = pager_position + 1
        // The button swap reads pager_position after the move request, so it sees whichever index
        // the page listener has stored by then.
        if (pager_position == 3) {
            activityIntroductionBinding.llNext.visibility = View.GONE
            activityIntroductionBinding.llStart.visibility = View.VISIBLE
        } else {
            activityIntroductionBinding.llStart.visibility = View.GONE
            activityIntroductionBinding.llNext.visibility = View.VISIBLE
        }
    }

    /**
     * Both Skip and Start end here, so the introduction is marked finished whichever way it is
     * left, and finish takes it off the back stack.
     */
    private fun startMainActivity() {
        sharedPreferenceUtils.putBoolean("Key_Intero_Finish", true)
        if (sharedPreferenceUtils.getBoolean("Key_Intero_Finish"))
            startActivity(Intent(this, NewMainActivity::class.java))
        else {
            startActivity(Intent(this, IntroductionActivity::class.java))
        }
        finish()
    }

    /**
     * Supplies the intro pages to the ViewPager, using each inflated page view itself as the key
     * object returned from instantiateItem.
     */
    class IntroductionPagerAdapter(
        private val context: Context,
        private val images: IntArray,
        private val welcome_title_text: Array< String>,
        private val welcome_desc_text: Array<String>
    ) : PagerAdapter() {
        private val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        /**
         * Reassigned on every instantiateItem call, so these hold only the views of the page built
         * most recently.
         */
        private lateinit var imageView_pager: ImageView
        private lateinit var txt_title: TextView
        private lateinit var txt_desc: TextView
        /**
         * The page count comes from images alone, so title or description arrays shorter than
         * images fail with an index error when that page is built.
         */
        override fun getCount(): Int {
            return images.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: View, position: Int): Any {
            val itemView: View = inflater.inflate(R.layout.item_pager_intro, null)
            imageView_pager = itemView.findViewById(R.id.image)
            txt_title = itemView.findViewById(R.id.txt_title)
            txt_desc = itemView.findViewById(R.id.txt_desc)

            imageView_pager.setImageResource(images[position])
            txt_title.setText(welcome_title_text[position])
            txt_desc.setText(welcome_desc_text[position])

            (container as ViewPager).addView(itemView, 0)
            return itemView
        }

        /**
         * Removes the same view object that instantiateItem returned, which isViewFromObject
         * matches by equality.
         */
        override fun destroyItem(container: View, position: Int, `object`: Any) {
            (container as ViewPager).removeView(`object` as View)
        }

        /**
         * POSITION_NONE marks every page as stale, so a data-set change rebuilds all pages instead
         * of keeping them.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun startUpdate(container: View) {}
        override fun finishUpdate(container: View) {}
        /**
         * No adapter state is saved, so on restore the pages are rebuilt from the arrays.
         */
        override fun saveState(): Parcelable? {
            return null
        }

        override fun restoreState(state: Parcelable?, loader: ClassLoader?) {}
    }
}
