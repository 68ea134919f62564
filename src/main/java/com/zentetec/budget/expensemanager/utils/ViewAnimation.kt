/*
 * Rotates a view to 135 degrees or back to 0 over 200 ms.
 */
package com.zentetec.budget.expensemanager.utils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ViewAnimation {
    companion object {
        fun rotateFab(v: View, rotate: Boolean): Boolean {
            v.animate().setDuration(200)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                    }
                })
                .rotation(if (rotate) 135f else 0f)
            // Returns the requested state unchanged, not the view's rotation, because the
            // animation is still running when this returns.
            return rotate
        }
    }
}
