/*
 * Stand-in for the Fotoapparat camera library (a device): the tap-to-focus layer, which the
 * stand-in camera does not need.
 */
package io.fotoapparat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FocusView extends View {

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
