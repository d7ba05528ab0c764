/*
 * A labelled, read-only text field with a browse button, inflated from a layout. The field cannot
 * take focus or long clicks, so its text is set by code, and callers reach the field, button and
 * label through getters, for example to attach a click handler to the button. Only the field's
 * text is saved: child views are kept out of the per-id save pass, and this view stores the text
 * in its own bundle.
 */
package com.solteria.valyou.widgets.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.solteria.valyou.R;
import com.solteria.valyou.helper.Validator;

public class LinearEditButton extends LinearLayout {

  private EditText editText;
  private Button btnBrowser;
  private AsteriskTextView textView;
  private boolean isRequired;
  private String text;
  private boolean isEnabled;

  public LinearEditButton(Context context) {
    super(context);
    init(context, null);
  }

  @Override @Nullable protected Parcelable onSaveInstanceState() {
    // The bundle holds the superclass state under super_state and the field text under edt_value;
    // restore reads the same keys.
    String currentText = editText.getText().toString();
    Bundle bundle = new Bundle();
    bundle.putParcelable("super_state", super.onSaveInstanceState());
    bundle.putString("edt_value", currentText);
    return bundle;
  }

  @Override protected void onRestoreInstanceState(Parcelable state) {

    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;

      Parcelable superState = bundle.getParcelable("super_state");
      super.onRestoreInstanceState(superState);

      String currentState = bundle.getString("edt_value");
      // Runs after the superclass restore, so the text set here is the final value.
      editText.setText(currentState);
    } else {
      super.onRestoreInstanceState(state);
    }
  }

  @Override protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
    // Stops the framework from saving child views by id; several of these views on one screen
    // share the inflated child ids and would overwrite each other's state.
    super.dispatchFreezeSelfOnly(container);
  }

  @Override protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
    super.dispatchThawSelfOnly(container);
  }

  public LinearEditButton(Context context, AttributeSet attrs) {
    super(context, attrs);

    init(context, attrs);
  }

  public LinearEditButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    init(context, attrs);
  }

  private void init(Context context, AttributeSet attrs) {
    inflate(getContext(), R.layout.linear_edit_button, this);

    editText = findViewById(R.id.edit);
    textView = findViewById(R.id.textView);
    btnBrowser = findViewById(R.id.btn_browse);

    // A non-focusable field does not bring up the keyboard when tapped.
    getEditText().setFocusable(false);
    getEditText().setLongClickable(false);

    // A view built in code keeps the defaults: enabled, with the label showing its layout text,
    // and not required.
    if (context == null || attrs == null) return;

    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.KoyoStyleable, 0, 0);

    try {

      isRequired = a.getBoolean(R.styleable.KoyoStyleable_isRequired, false);
      text = a.getString(R.styleable.KoyoStyleable_text);
      isEnabled = a.getBoolean(R.styleable.KoyoStyleable_isEnabled, true);

      // Called only after the lookups above, because setEnabled uses both the field and the label.
      setEnabled(isEnabled);

      if (!Validator.isEmpty(text)) {
        textView.setText(text);
        textView.setRequired(isRequired);
      } else {
        // Without label text the label is removed from the layout entirely.
        textView.setVisibility(GONE);
      }

    } finally {
      a.recycle();
    }
  }

  @Override public void setEnabled(boolean enabled) {
    // super.setEnabled is not called, so only the field and the label change state.
    editText.setEnabled(enabled);
    textView.setEnabled(enabled);
  }

  public EditText getEditText() {
    return editText;
  }

  public Button getBrowseButton() {
    return btnBrowser;
  }

  public AsteriskTextView getAsteriskTextView() {
    return textView;
  }

}
