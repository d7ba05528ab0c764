package com.solteria.valyou.widgets.customview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Splits spacing across columns so every cell in a row gets the same total horizontal inset.
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

  private int spanCount;
  private int spacing;
  private boolean includeEdge;

  public GridSpaceItemDecoration(int spanCount, int spacing, boolean includeEdge) {
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.includeEdge = includeEdge;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view); // item position
    // The column comes from position % spanCount, which assumes each item fills exactly one span.
    int column = position % spanCount; // item column

    if (includeEdge) {
      // With 3 columns and spacing 30: column 0 gets 30/10, column 1 gets 20/20, column 2 gets
      // 10/30. Each gap is 30 and each cell loses 40. Integer division truncates.
      outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
      outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

      if (position < spanCount) { // top edge
        outRect.top = spacing;
      }
      outRect.bottom = spacing; // item bottom
    } else {
      // With 3 columns and spacing 30: left/right are 0/20, 10/10, 20/0, so the outer edges have
      // no spacing.
      outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
      outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
      // Only rows after the first get top spacing.
      if (position >= spanCount) {
        outRect.top = spacing; // item top
      }
    }
  }
}
