/*
 * A labelled text field inflated from a layout, with its label text, required flag and enabled
 * state read from styled attributes. Callers get the inner EditText and the AsteriskTextView label
 * from getters. Instance state holds only the field's text, kept in this view's own bundle while
 * child views are left out of the per-id save pass. LinearEditDate and LinearEditTime build on
 * this class.
 */
package com.solteria.valyou.widgets.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solteria.valyou.R;
import com.solteria.valyou.helper.Validator;

public class LinearEditText extends LinearLayout {

  private EditText editText;
  private AsteriskTextView textView;
  private LinearLayout llCont;
  private boolean isRequired;
  private String text;
  private boolean isEnabled;

  public LinearEditText(Context context) {
    super(context);
    init(context, null);
  }

  @Override @Nullable protected Parcelable onSaveInstanceState() {
    String currentText = editText.getText().toString();
    Bundle bundle = new Bundle();
    bundle.putParcelable("super_state", super.onSaveInstanceState());
    // Restore reads back the same two keys.
    bundle.putString("edt_value", currentText);
    return bundle;
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {

    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;

      Parcelable superState = bundle.getParcelable("super_state");
      super.onRestoreInstanceState(superState);

      String currentState = bundle.getString("edt_value");
      editText.setText(currentState);
    } else {
      super.onRestoreInstanceState(state);
    }
  }

  @Override protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
    // Children are not saved by id, because several of these views on one screen share the
    // inflated child ids and would overwrite each other's state.
    super.dispatchFreezeSelfOnly(container);
  }

  @Override protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    super.dispatchThawSelfOnly(container);
  }

  public LinearEditText(Context context, AttributeSet attrs) {
    super(context, attrs);

    init(context, attrs);
  }

  public LinearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    inflate(getContext(), R.layout.linear_edit, this);

    editText = findViewById(R.id.edit);
    textView = findViewById(R.id.textView);
    llCont = findViewById(R.id.ll_cont);
    // llCont has to be found before this return, because setEnabled uses it.
    if (context == null || attrs == null) return;

    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.KoyoStyleable, 0, 0);

    try {

      isRequired = a.getBoolean(R.styleable.KoyoStyleable_isRequired, false);
      text = a.getString(R.styleable.KoyoStyleable_text);
      isEnabled = a.getBoolean(R.styleable.KoyoStyleable_isEnabled, true);

      // The attribute defaults to true, so a view stays enabled unless XML says otherwise.
      setEnabled(isEnabled);

      if (!Validator.isEmpty(text)) {
        textView.setText(text);
        textView.setRequired(isRequired);
      } else {
        textView.setVisibility(GONE);
      }

    } finally {
      a.recycle();
    }
  }

  @Override public void setEnabled(boolean enabled) {
    editText.setEnabled(enabled);

    if (!enabled) {
      // Only disabling changes the text colour; enabling leaves the current colour in place.
      editText.setTextColor(getResources().getColor(R.color.edt_disabled_color));
    }

    // super.setEnabled is not called, so only the field and the ll_cont container carry the
    // enabled state.
    llCont.setEnabled(enabled);
  }

  public void disableAndScrollable(){
    // Removing the key listener stops typing while the field itself stays enabled, so its text can
    // still scroll; the label and container show as disabled.
    editText.setKeyListener(null);
    textView.setEnabled(false);
    llCont.setEnabled(false);
  }

  public void setLabel(String label) {
    textView.setText(label);
  }

  public EditText getEditText() {
    return editText;
  }

  public AsteriskTextView getAsteriskTextView() {
    return textView;
  }

  public void setRequired(boolean required) {
    // Returns early when nothing changes, so the label is not updated twice with the same value.
    if (required == isRequired) return;

    isRequired = required;
    textView.setRequired(isRequired);
  }

}
