/*
 * Hosts one fragment chosen by the "title" intent extra and shows that title in the header bar.
 * onCreate inflates the binding and calls getIntentValue, which sets the title, loads the fragment
 * and sets up a back arrow that hides the keyboard and finishes the activity.
 */
package com.zentetec.budget.expensemanager.ui.main

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentTransaction
import com.zentetec.budget.expensemanager.R
import com.zentetec.budget.expensemanager.databinding.ActivityOpenAnyFragmentBinding
import com.zentetec.budget.expensemanager.ui.main.fragment.InfoFragment
import com.zentetec.budget.expensemanager.utils.AppConstants

class OpenAnyFragmentActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Replaced by a new transaction each time setFragments runs, because a transaction can be
     * committed only once.
     */
    private lateinit var fragmentTransaction: FragmentTransaction
    private lateinit var binding: ActivityOpenAnyFragmentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOpenAnyFragmentBinding.inflate(layoutInflater)
        setContentView(binding.root)

        getIntentValue()
    }

    private fun getIntentValue() {
        val intent = intent
        if (intent != null) {
            // A missing extra gives null, which leaves the title empty and makes setFragments add
            // nothing.
            binding.llHeaderView.tvTitle.setText(intent.getStringExtra("title"))
            setFragments(intent.getStringExtra("title"))
        }

        binding.llHeaderView.imgBack.setImageResource(R.mipmap.back)
        binding.llHeaderView.imgBack.visibility = View.VISIBLE
        binding.llHeaderView.imgBack.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                AppConstants.hideSoftKeyboard(this)
                finish()
            }
        }
    }

    /**
     * Closes the activity like the back arrow does, but without hiding the keyboard.
     */
    fun activityKill() {
        finish()
    }

    private fun setFragments(fragmentName: String?) {
        fragmentTransaction = supportFragmentManager.beginTransaction()
        // The match ignores case, so "About" and "ABOUT" both load InfoFragment; a null or any
        // other title leaves the container empty.
        if (fragmentName.equals(resources.getString(R.string.title_about), ignoreCase = true)) {
            fragmentTransaction.replace(
                R.id.container,
                InfoFragment(),
                "Info_Fragment_new"
            ).commit()
        }
    }
}
