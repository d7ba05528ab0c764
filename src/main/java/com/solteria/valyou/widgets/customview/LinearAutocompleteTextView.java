/*
 * A labelled autocomplete field built by inflating a layout into this LinearLayout and wiring its
 * auto-complete input and AsteriskTextView label. Gaining focus empties the input, and picking a
 * suggestion drops focus. The label text and required flag come from styled attributes, which are
 * read only when attributes are present.
 */
package com.solteria.valyou.widgets.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;

import com.solteria.valyou.R;
import com.solteria.valyou.helper.Logger;
import com.solteria.valyou.helper.Validator;

public class LinearAutocompleteTextView extends LinearLayout {

  private AutoCompleteTextView autoCompleteTextView;
  private AsteriskTextView textView;
  private boolean isRequired;
  private String text;

  public LinearAutocompleteTextView(Context context) {
    super(context);
    init(context, null);
  }

  public LinearAutocompleteTextView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs);
  }

  public LinearAutocompleteTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context, attrs);
  }

  public LinearAutocompleteTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    init(context, attrs);
  }

  public AutoCompleteTextView getAutoTextView() {
    return autoCompleteTextView;
  }

  private void init(Context context, AttributeSet attrs) {
    // The layout must hold views with ids auto_complete and textView, because the listener setup
    // below uses both lookups straight away.
    inflate(getContext(), R.layout.linear_auto_complete, this);

    autoCompleteTextView = findViewById(R.id.auto_complete);
    textView = findViewById(R.id.textView);

    autoCompleteTextView.setOnFocusChangeListener((view, hasFocus) -> {
      if (hasFocus){
        // Any earlier entry is wiped as soon as the field is focused again.
        autoCompleteTextView.setText("");
      }
    });

    autoCompleteTextView.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        autoCompleteTextView.clearFocus();

        Logger.d("on item selected => ");
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {

      }
    });

    // The listeners are attached before this return, so a view built in code behaves the same and
    // only the label setup is skipped.
    if (context == null || attrs == null) return;

    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.KoyoStyleable, 0, 0);

    try {
      isRequired = a.getBoolean(R.styleable.KoyoStyleable_isRequired, false);
      text = a.getString(R.styleable.KoyoStyleable_text);

      // The required marker is applied only when label text is given; an empty label leaves the
      // inflated label as it is and ignores isRequired.
      if (!Validator.isEmpty(text)) {
        textView.setText(text);
        textView.setRequired(isRequired);
      }
    } finally {
      // The typed array is recycled even if a read throws.
      a.recycle();
    }

  }
}
