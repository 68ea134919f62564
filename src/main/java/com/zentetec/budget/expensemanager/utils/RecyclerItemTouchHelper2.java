/*
 * Draws income rows during drag and swipe. Each callback looks up the row's card view and hands
 * only that view to the default UI util, so the card moves while the rest of the row stays put.
 * Holders of any other type yield no card, and nothing is drawn or reset for them.
 */
package com.zentetec.budget.expensemanager.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.budget.expensemanager.data.CategoryData;
import com.zentetec.budget.expensemanager.ui.main.fragment.CategoryFragment;

import java.util.ArrayList;

/**
 * The income twin of RecyclerItemTouchHelper: the same swipe rule (default categories cannot be swiped), with the
 * card of the income category holders moved while dragging.
 */
public class RecyclerItemTouchHelper2 extends RecyclerItemTouchHelper {

    /**
     * Everything goes to the parent, which keeps the list and context for its swipe rule; this
     * subclass holds no state of its own.
     */
    public RecyclerItemTouchHelper2(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener, ArrayList<CategoryData> categoryDataArrayList, Context context) {
        super(dragDirs, swipeDirs, listener, categoryDataArrayList, context);
    }

    /**
     * The null returned for any other holder type is what every override below reads as "leave
     * alone", so rows only animate when this helper is attached to the income list.
     */
    private static View card(RecyclerView.ViewHolder viewHolder) {
        return viewHolder instanceof CategoryFragment.IncomeCategoryListAdapter.MyViewHolder
                ? ((CategoryFragment.IncomeCategoryListAdapter.MyViewHolder) viewHolder).card_category : null;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (card(viewHolder) != null) {
            getDefaultUIUtil().onSelected(card(viewHolder));
        }
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (card(viewHolder) != null) {
            // Draws over the card alone, matching the onDraw below, so the overlay follows the
            // moved view.
            getDefaultUIUtil().onDrawOver(c, recyclerView, card(viewHolder), dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (card(viewHolder) != null) {
            // Resets the translation that onDraw left on the card, so a recycled holder does not
            // come back shifted.
            getDefaultUIUtil().clearView(card(viewHolder));
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (card(viewHolder) != null) {
            // No super call is made, so the parent's drawing for this row is replaced rather than
            // added to; the card is translated by dX to show the swipe.
            getDefaultUIUtil().onDraw(c, recyclerView, card(viewHolder), dX, dY, actionState, isCurrentlyActive);
        }
    }
}
