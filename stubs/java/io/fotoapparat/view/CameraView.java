/*
 * Stand-in for the Fotoapparat camera library (a device): the preview shows what the back lens
 * sees.
 */
package io.fotoapparat.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CameraView extends ImageView {

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void showPreview(byte[] picture) {
        setImageBitmap(picture == null ? null : BitmapFactory.decodeByteArray(picture, 0, picture.length));
    }
}
