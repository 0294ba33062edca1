/*
 * Item offsets that space a four-column grid evenly, computed only from each child's adapter
 * position.
 */
package com.norvezo.general.widgets.rv;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps for a four-column grid: space between columns and between rows, none on the outer
 * edges.
 */
public class HorizontalItemFourDecoration extends RecyclerView.ItemDecoration {
    private static final int COLUMNS = 4;
    private final int space;

    public HorizontalItemFourDecoration(int space, Context context) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % COLUMNS;
        // With space 12, columns 0 to 3 get left/right offsets of 0/9, 3/6, 6/3 and 9/0. Each item
        // gives up 9 in total, so the columns keep equal widths and every inner gap is 12.
        outRect.left = column * space / COLUMNS;
        outRect.right = space - (column + 1) * space / COLUMNS;
        // Only positions 0 to 3 fill the first row, so only they get no top gap.
        outRect.top = position >= COLUMNS ? space : 0;
    }
}
