/*
 * A labelled dropdown. The label's text, its required marker and the enabled state come from XML
 * attributes. setItems shows each object's display name in the spinner and keeps the objects in a
 * parallel list, so a spinner position maps back to its object. That mapping is used when a row is
 * chosen, when the current item or id code is read, and when selecting by id code. The view saves
 * only the selected position itself, instead of letting its child views save their own state.
 */
package com.solteria.valyou.widgets.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.solteria.valyou.R;
import com.solteria.valyou.domain.models.DisplayableInterface;
import com.solteria.valyou.helper.InputHelper;
import com.solteria.valyou.helper.Validator;

import java.util.ArrayList;
import java.util.List;

public class UnderlinedSpinner extends LinearLayout {

    private AsteriskTextView textView;
    private Spinner spinner;
    private boolean isRequired;
    private String text;
    private ArrayAdapter<String> arrayAdapter;
    /**
     * Holds the objects in the same order as the adapter's strings, so one spinner position
     * indexes both.
     */
    private List<DisplayableInterface> mDisplayableList;
    private boolean isEnabled;
    /**
     * Written only when state is saved; restoring reads the position from the bundle, not from
     * this field.
     */
    private int position;
    private OnItemSelectedListener mListener;

    public UnderlinedSpinner(Context context) {
        super(context);
        init(context, null);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The selected position is stored next to the parent's state in a Bundle under fixed keys,
        // and onRestoreInstanceState unpacks the same keys.
        position = spinner.getSelectedItemPosition();
        Bundle bundle = new Bundle();
        bundle.putParcelable("super_state", super.onSaveInstanceState());
        bundle.putInt("position", position);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Any state that isn't the Bundle built above goes to the parent unchanged.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            super.onRestoreInstanceState(bundle.getParcelable("super_state"));
            int pos = bundle.getInt("position");
            spinner.setSelection(pos);
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    @Override
    protected void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        // Saving and restoring stop at this view, so the inner text view and spinner don't store
        // state by their IDs. Several copies of this layout on one screen share those IDs and
        // would otherwise overwrite each other's state.
        super.dispatchFreezeSelfOnly(container);
    }

    @Override
    protected void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchThawSelfOnly(container);
    }

    public UnderlinedSpinner(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public UnderlinedSpinner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public UnderlinedSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Every constructor ends here. Inflating with this view as root attaches the layout's children
     * directly, so the findViewById calls must come after the inflate.
     */
    private void init(Context context, AttributeSet attrs) {
        inflate(getContext(), R.layout.underline_spinner, this);
        textView = findViewById(R.id.text_view);
        spinner = findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This works because setItems fills the adapter from mDisplayableList in the same
                // order; for example, position 2 is the third object passed to setItems.
                DisplayableInterface obj = mDisplayableList.get(position);

                if (mListener != null){
                    mListener.onItemSelected(obj);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Styled attributes are read only when the view is inflated from XML. The code-only
        // constructor passes null attrs, so this block, including the setEnabled call, is skipped.
        if (context != null && attrs != null) {
            TypedArray a = context
                    .getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.KoyoStyleable, 0, 0);

            try {
                isRequired = a.getBoolean(R.styleable.KoyoStyleable_isRequired, false);
                text = a.getString(R.styleable.KoyoStyleable_text);
                isEnabled = a.getBoolean(R.styleable.KoyoStyleable_isEnabled, true);

                setEnabled(isEnabled);

                // The label text and its required marker are applied only when the text is
                // non-empty, so a required flag without text has no effect.
                if (!Validator.isEmpty(text)) {
                    textView.setText(text);
                    textView.setRequired(isRequired);
                }

                textView.setTextColor(getResources().getColor(R.color.spinner_hint_color));

            } finally {
                // The TypedArray is recycled even if reading an attribute throws.
                a.recycle();
            }
        }
    }

    /**
     * Replaces the object list and the adapter together, keeping them the same length and order
     * for the position lookups elsewhere.
     */
    public void setItems(List<DisplayableInterface> list) {
        mDisplayableList = list;
        List<String> strList = getDisplayableStringList(list);

        arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.linear_spinner_drop_down, strList);
        spinner.setAdapter(arrayAdapter);
    }

    private ArrayList<String> getDisplayableStringList(List<DisplayableInterface> list) {
        ArrayList<String> strList = new ArrayList<>();
        for (DisplayableInterface d : list) {
            strList.add(d.getDisplayName());
        }
        return strList;
    }

    @Override
    public void setEnabled(boolean enabled) {
        spinner.setEnabled(enabled);
        textView.setEnabled(enabled);
    }

    public ArrayAdapter<String> getAdapter() {
        return arrayAdapter;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public void setSelectedItemByDisplayName(String displayName) {
        ArrayAdapter<String> adapter = getAdapter();
        if (adapter != null) {
            // ArrayAdapter.getPosition compares with equals and returns the first match or -1.
            // With no match, or before setItems has created an adapter, the selection is left
            // unchanged.
            int index = adapter.getPosition(displayName);
            if (index != -1)
                getSpinner().setSelection(index);
        }
    }

    public void setSelectedItemByValue(String value) {
        if (!InputHelper.isEmpty(value) && mDisplayableList != null) {
            // Finds the first object whose id code equals value; TextUtils.equals also counts two
            // nulls as equal. The first element of the pair is the index.
            Optional<IntPair<DisplayableInterface>> position = Stream.of(mDisplayableList).findIndexed((index, displayableInterface) -> TextUtils.equals(value, displayableInterface.getIdCode()));
            if (position.isPresent()) {
                getSpinner().setSelection(position.get().getFirst());
            }
        }
    }

    @Nullable
    public DisplayableInterface getCurrentItem() {
        // Spinner reports -1 when nothing is selected, and the size check also rules out a
        // position beyond the list.
        int idx = getSpinner().getSelectedItemPosition();
        if (idx != -1 && idx < mDisplayableList.size()) {
            return mDisplayableList.get(idx);
        } else {
            return null;
        }
    }

    @Nullable
    public String getCurrentIdCode(){
        DisplayableInterface obj = getCurrentItem();
        // Null whenever getCurrentItem finds no selected object.
        return obj != null? obj.getIdCode() : null;
    }

    public void setItemSelectedListener(OnItemSelectedListener listener){
        mListener = listener;
    }

    /**
     * Receives the object behind the chosen row, not its position or text.
     */
    public interface OnItemSelectedListener{
        void onItemSelected(DisplayableInterface item);
    }
}
