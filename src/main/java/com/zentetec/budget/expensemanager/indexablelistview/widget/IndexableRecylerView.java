/*
 * Draws the adapter's sections as a column of labels in a bar along the right edge and turns
 * touches on that bar into jumps. sections() is read fresh on each draw and touch, so the bar
 * exists only while the adapter is a SectionIndexer with at least one section.
 */
package com.zentetec.budget.expensemanager.indexablelistview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The currency list: a RecyclerView with an A-Z index down its right edge, taken from an adapter
 * that is a SectionIndexer. Touching a letter scrolls to the first row of that section.
 */
public class IndexableRecylerView extends RecyclerView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barWidth;

    public IndexableRecylerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        // The bar is 24dp wide, e.g. 48 pixels at density 2; drawing and hit testing use this same
        // width.
        barWidth = 24 * density;
        paint.setColor(Color.GRAY);
        paint.setTextSize(11 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    private Object[] sections() {
        return getAdapter() instanceof SectionIndexer ? ((SectionIndexer) getAdapter()).getSections() : null;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (sections == null || sections.length == 0) {
            return;
        }
        // Each section gets an equal slice of the height, with its text baseline three quarters
        // down the slice; e.g. height 1040 and 26 sections give 40-pixel slices, with section 2 at
        // y 110.
        float step = (float) getHeight() / sections.length;
        for (int i = 0; i < sections.length; i++) {
            canvas.drawText(String.valueOf(sections[i]), getWidth() - barWidth / 2, step * i + step * 0.75f, paint);
        }
    }

    private boolean onIndexBar(MotionEvent e) {
        Object[] sections = sections();
        return sections != null && sections.length > 0 && e.getX() >= getWidth() - barWidth;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Claiming bar touches here keeps the rows underneath from getting them.
        return onIndexBar(e) || super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (onIndexBar(e)) {
            Object[] sections = sections();
            // The y position picks a slice, clamped to a valid index, e.g. y 500 on a 1040-pixel
            // view with 26 sections gives 500*26/1040 = 12.5, truncated to 12.
            int section = Math.max(0, Math.min(sections.length - 1, (int) (e.getY() * sections.length / getHeight())));
            int position = ((SectionIndexer) getAdapter()).getPositionForSection(section);
            if (getLayoutManager() instanceof LinearLayoutManager) {
                ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
            } else {
                scrollToPosition(position);
            }
            return true;
        }
        return super.onTouchEvent(e);
    }
}
