/*
 * Swipe callback for the category list that blocks swiping of default categories and slides only
 * each row's card. ItemTouchHelper asks getSwipeDirs about each touched row, draws the row through
 * onChildDraw and onChildDrawOver while it moves, and calls clearView when it settles. A completed
 * swipe is passed to the listener together with its adapter position, and the listener decides
 * what happens to the item. The category list is only read here, never changed.
 */
package com.zentetec.budget.expensemanager.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zentetec.budget.expensemanager.data.CategoryData;
import com.zentetec.budget.expensemanager.ui.main.fragment.CategoryFragment;

import java.util.ArrayList;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback {
    private RecyclerItemTouchHelperListener listener;
    private ArrayList<CategoryData> categoryDataArrayList;
    private Context context;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener, ArrayList<CategoryData> categoryDataArrayList, Context context) {
        super(dragDirs, swipeDirs);
        this.listener = listener;
        this.categoryDataArrayList = categoryDataArrayList;
        this.context = context;
    }

    @Override
    public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The position indexes categoryDataArrayList, so this must be the same list, in the same
        // order, that the adapter displays. A holder whose position is unknown (as while it
        // animates out, or before the list is laid out again) has no category and is not swiped.
        int position = viewHolder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return 0;
        }
            // A category whose flag equals 1 gets no swipe directions, so it cannot be swiped. The
            // toast appears on every call that reaches this branch.
            if (categoryDataArrayList.get(position).getiSDefaultCat() == 1) {
                Toast.makeText(context, "You can not delete default category", Toast.LENGTH_SHORT).show();
                return 0;
            }
        // Every other category gets the swipe directions given to the constructor.
        return super.getSwipeDirs(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Accepts every move without changing the list or the adapter; whether drags can start at
        // all depends on the drag directions passed to the constructor.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        // Only the card view is marked as selected and moved, so any layout beneath it stays still
        // and is revealed as the card slides. Other holder types get no drawing at all, because
        // super is not called.
        if (viewHolder != null && viewHolder instanceof CategoryFragment.ExpenseCategoryListAdapter.MyViewHolder) {
            final View foregroundView = ((CategoryFragment.ExpenseCategoryListAdapter.MyViewHolder) viewHolder).card_category;
            getDefaultUIUtil().onSelected(foregroundView);
        }

    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        if (viewHolder != null && viewHolder instanceof CategoryFragment.ExpenseCategoryListAdapter.MyViewHolder) {

            final View foregroundView = ((CategoryFragment.ExpenseCategoryListAdapter.MyViewHolder) viewHolder).card_category;
            getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder != null && viewHolder instanceof CategoryFragment.ExpenseCategoryListAdapter.MyViewHolder) {

            final View foregroundView = ((CategoryFragment.ExpenseCategoryListAdapter.MyViewHolder) viewHolder).card_category;
            // Resets the card's translation so that a recycled holder does not reappear offset.
            getDefaultUIUtil().clearView(foregroundView);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (viewHolder != null && viewHolder instanceof CategoryFragment.ExpenseCategoryListAdapter.MyViewHolder) {
            final View foregroundView = ((CategoryFragment.ExpenseCategoryListAdapter.MyViewHolder) viewHolder).card_category;
            getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive);

        }
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The position is read when the swipe completes. Any removal of the item is left to the
        // listener, since this class changes neither the list nor the adapter.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    /**
     * direction is the ItemTouchHelper flag for the swipe, such as LEFT or RIGHT; position is the
     * adapter position when the swipe completed.
     */
    public interface RecyclerItemTouchHelperListener {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
