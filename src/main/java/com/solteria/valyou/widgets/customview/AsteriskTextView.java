/*
 * A text view that can show a required marker and re-tint its compound drawables. The required
 * flag comes from the isRequired styled attribute at construction or from setRequired, and both
 * paths pass the view to InputHelper to add or remove the marker. A chosen tint is kept in
 * tintColor, which Icepick saves with the view state, so onRestoreInstanceState can apply it to
 * the drawables again once the framework has restored the rest.
 */
package com.solteria.valyou.widgets.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.solteria.valyou.R;
import com.solteria.valyou.helper.InputHelper;

import icepick.Icepick;
import icepick.State;

/**
 * Defines textview with ability to mark as required
 */

public class AsteriskTextView extends AppCompatTextView {

  /**
   * -1 means no tint has been chosen; tintDrawables ignores it, so a restored default leaves the
   * drawables untouched.
   */
  @State int tintColor = -1;

  private boolean isRequired;

  public AsteriskTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Every constructor ends here: the one-argument form passes null attributes and the
    // two-argument form a zero default style.
    init(attrs);
  }

  public AsteriskTextView(Context context) {
    this(context, null);
  }

  public AsteriskTextView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  @Override public Parcelable onSaveInstanceState() {
    return Icepick.saveInstanceState(this, super.onSaveInstanceState());
  }

  @Override public void onRestoreInstanceState(Parcelable parcelable) {
    // Icepick must unwrap its bundle before the superclass sees the state, since super expects the
    // state it produced itself.
    super.onRestoreInstanceState(Icepick.restoreInstanceState(this, parcelable));

    tintDrawables(tintColor);
  }

  @SuppressLint("CustomViewStyleable")
  private void init(@Nullable AttributeSet attrs) {
    // In the layout preview the attributes and helper are skipped, so no marker is drawn there.
    if (isInEditMode()) return;

    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.KoyoStyleable);
    isRequired = a.getBoolean(R.styleable.KoyoStyleable_isRequired, false);
    a.recycle();

    if (isRequired) {
      InputHelper.setAsterisk(this);
    }
  }

  public void tintDrawables(@ColorInt int tintColor) {
    if (tintColor != -1) {
      this.tintColor = tintColor;

      // mutate keeps the colour filter on this drawable instead of the shared resource state, so
      // other views using the same resource are not tinted.
      for (Drawable drawable : getCompoundDrawablesRelative()) {
        if (drawable != null) drawable.mutate().setColorFilter(tintColor, PorterDuff.Mode.SRC_IN);
      }
    }
  }

  public void setTextColor(@ColorRes int stateNormal, @ColorRes int stateDisabled) {
    final int colorNormal = ContextCompat.getColor(getContext(), stateNormal);
    final int colorDisabled = ContextCompat.getColor(getContext(), stateDisabled);
    // The disabled entry comes first because the first matching state set wins; the empty set
    // matches any state and acts as the enabled fallback.
    setTextColor(new ColorStateList(new int[][] {{-android.R.attr.state_enabled}, {}},
        new int[] {colorDisabled, colorNormal}));
  }

  public boolean isRequired() {
    return isRequired;
  }

  public void setRequired(boolean required) {
    isRequired = required;

    if (isRequired) {
      InputHelper.setAsterisk(this);
    } else {
      InputHelper.removeAsterisk(this);
    }
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    int enable = ContextCompat.getColor(getContext(), R.color.enable_color);
    int disable = ContextCompat.getColor(getContext(), R.color.disable_color);

    // This plain colour replaces any state list set through the two-argument setTextColor.
    setTextColor(enabled ? enable : disable);
  }

}
