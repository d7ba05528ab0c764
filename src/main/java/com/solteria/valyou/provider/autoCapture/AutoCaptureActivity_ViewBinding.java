/*
 * Sets AutoCaptureActivity's eight view fields from views looked up by id under a root view, and
 * clears them again on unbind. Each lookup goes through ButterKnife's Utils.findRequiredView,
 * which throws with the given field description if a view is missing or of the wrong type.
 */
package com.solteria.valyou.provider.autoCapture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solteria.valyou.R;

import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

public class AutoCaptureActivity_ViewBinding implements Unbinder
{
    private AutoCaptureActivity target;

    @UiThread
    public AutoCaptureActivity_ViewBinding(AutoCaptureActivity target)
    {
        // With no root view given, the window's decor view is searched, so this must run after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AutoCaptureActivity_ViewBinding(AutoCaptureActivity target, View source)
    {
        this.target = target;

        target.mCameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'mCameraView'", CameraView.class);
        target.txtCounter = Utils.findRequiredViewAsType(source, R.id.txt_counter, "field 'txtCounter'", TextView.class);
        target.smallRect = Utils.findRequiredView(source, R.id.small_rect, "field 'smallRect'");
        target.bigRect = Utils.findRequiredView(source, R.id.big_rect, "field 'bigRect'");
        target.focusView = Utils.findRequiredViewAsType(source, R.id.focusView, "field 'focusView'", FocusView.class);
        target.llProgress = Utils.findRequiredViewAsType(source, R.id.ll_progress, "field 'llProgress'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.auto_progress, "field 'progressBar'", ProgressBar.class);
        target.txtProgress = Utils.findRequiredViewAsType(source, R.id.txt_progress, "field 'txtProgress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        AutoCaptureActivity target = this.target;
        // A second unbind throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing this reference and the view fields lets the activity and its views be
        // collected; any later access to those fields sees null.
        this.target = null;

        target.mCameraView = null;
        target.txtCounter = null;
        target.smallRect = null;
        target.bigRect = null;
        target.focusView = null;
        target.llProgress = null;
        target.progressBar = null;
        target.txtProgress = null;
    }
}
