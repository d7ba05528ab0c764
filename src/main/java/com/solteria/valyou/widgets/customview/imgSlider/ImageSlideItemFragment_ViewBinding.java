/*
 * Connects the annotated view fields of ImageSlideItemFragment to views in its inflated layout,
 * and clears them again. The constructor looks up each view by ID and type; unbind nulls the same
 * fields.
 */
package com.solteria.valyou.widgets.customview.imgSlider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteria.valyou.R;

public class ImageSlideItemFragment_ViewBinding implements Unbinder {
    private ImageSlideItemFragment target;

    @UiThread
    public ImageSlideItemFragment_ViewBinding(ImageSlideItemFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the ID is absent or the view has another type; the
        // quoted field name is used in that error.
        target.txtHint = Utils.findRequiredViewAsType(source, R.id.txt_hint, "field 'txtHint'", TextView.class);
        target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
        target.imgContent = Utils.findRequiredViewAsType(source, R.id.img_content, "field 'imgContent'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
        target.frmRoot = Utils.findRequiredViewAsType(source, R.id.frm_root, "field 'frmRoot'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageSlideItemFragment target = this.target;
        // Clearing target before the fields makes a second unbind call throw instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtHint = null;
        target.imgDelete = null;
        target.imgContent = null;
        target.progressBar = null;
        target.frmRoot = null;
    }
}
