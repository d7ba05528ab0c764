/*
 * Gives every RecyclerView item a 36-pixel gap on each of its four sides, overwriting the offsets
 * the base class set.
 */
package com.solteria.valyou.widgets.customview.stickyheaderadapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class StickyItemDecorator extends RecyclerView.ItemDecoration {
  @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent,  RecyclerView.State state) {
    super.getItemOffsets(outRect, view, parent, state);
    parent.getChildViewHolder(view);
    outRect.top = 36;
    outRect.bottom = 36;
    outRect.left = 36;
    outRect.right = 36;
  }
}
