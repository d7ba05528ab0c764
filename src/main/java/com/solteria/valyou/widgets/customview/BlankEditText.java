/*
 * An edit text that ORs fixed flags into its input type, turns off the fullscreen keyboard mode,
 * and marks itself required when the isRequired styled attribute is true. The required value read
 * from the attributes is used once to apply the marker and is not kept.
 */
package com.solteria.valyou.widgets.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.annotation.ColorRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;

import com.solteria.valyou.R;
import com.solteria.valyou.helper.InputHelper;

/**
 * Defines edittext with ability to mark as required
 */

public class BlankEditText extends AppCompatEditText {

  boolean required;

  public BlankEditText(Context context) {
    super(context);
    init(null);
  }

  public BlankEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(attrs);
  }

  public BlankEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(attrs);
  }

  private void init(@Nullable AttributeSet attrs) {
    // In the layout preview this returns before the input type or attributes are touched.
    if (isInEditMode()) return;

    int inputType = this.getInputType();
    // Both flags are OR-ed into the existing input type, so bits set from XML stay intact.
    inputType |= 0x10000000;
    inputType |= 0x2000000;
    this.setInputType(inputType);

    this.setImeOptions(getImeOptions()
        | EditorInfo.IME_FLAG_NO_FULLSCREEN);

    TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.KoyoStyleable);
    boolean isRequired = a.getBoolean(R.styleable.KoyoStyleable_isRequired, false);
    a.recycle();

    if (isRequired) {
      InputHelper.setAsterisk(this);
    }

  }

  public void setTextColor(@ColorRes int stateNormal, @ColorRes int stateDisabled) {
    final int colorNormal = ContextCompat.getColor(getContext(), stateNormal);
    final int colorDisabled = ContextCompat.getColor(getContext(), stateDisabled);
    // Same rule as AsteriskTextView: the disabled entry comes first and the empty set serves every
    // other state.
    setTextColor(new ColorStateList(new int[][] {{-android.R.attr.state_enabled}, {}},
        new int[] {colorDisabled, colorNormal}));
  }

}
