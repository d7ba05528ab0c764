/*
 * Shows a multiple-choice list whose checked state lives in boolean arrays the caller passes in.
 * Each tick is written into mSelection through onClick. OK copies mSelection into
 * mSelectionAtStart and reports the chosen indices and labels to the listener. Cancelling copies
 * mSelectionAtStart back, undoing the ticks, while the optional OTHER button reports the current
 * choice without saving it.
 */
package com.solteria.valyou.widgets.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.widget.Button;

import com.solteria.valyou.R;
import com.solteria.valyou.helper.Logger;

import java.util.LinkedList;
import java.util.List;

public class MultiSelectionDialog extends DialogFragment implements DialogInterface.OnMultiChoiceClickListener {

	private String mItemsAtStart;
	/**
	 * Labels and checked flags are matched by index. mSelection needs one entry per item, and
	 * mSelectionAtStart must be at least as long as mSelection for the copies on OK and cancel.
	 */
	private String[] mItems;
	private boolean[] mSelection;
	private boolean[] originalSelection;
	private boolean[] mSelectionAtStart;
	private boolean mShowedOtherBtn;

	public interface OnOtherClickedListener {
		public void onOtherButtonClicked(List<Integer> indexList, List<String> stringList);
		public void onOkButtonClicked(List<Integer> indexList, List<String> stringList);
	}

	private OnOtherClickedListener mOnOtherClickListener;

	/**
	 * Initialize
	 */
	public static MultiSelectionDialog newInstance (String[] items,
																									boolean[] selection,
																									boolean[] selectionAtStart,
																									String itemsAtStart,
																									boolean btnOtherEnable){

		Bundle args = new Bundle();
		args.putString("ITEM_AT_START"           , itemsAtStart);
		args.putStringArray("ITEMS"              , items );
		args.putBooleanArray("SELECTION"         , selection);
		args.putBooleanArray("SELECTION_AT_START", selectionAtStart);
		args.putBoolean("SHOW_OTHER_BTN"         , btnOtherEnable);

		MultiSelectionDialog frag = new MultiSelectionDialog();
		frag.setArguments(args);
		return frag;
	}

	public void setOnOtherClickListener(OnOtherClickedListener listener){
		mOnOtherClickListener = listener;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Bundle arg = getArguments();
		mItemsAtStart 			  = arg.getString("ITEM_AT_START");
		mItems 				  		 = arg.getStringArray("ITEMS"   );
		mSelection 			  	 = arg.getBooleanArray("SELECTION");
		// originalSelection holds the same array object as mSelection, not a copy, so it changes
		// with each tick.
		originalSelection      = mSelection;
		mSelectionAtStart      = arg.getBooleanArray("SELECTION_AT_START");
		mShowedOtherBtn        = arg.getBoolean("SHOW_OTHER_BTN");

		AlertDialog.Builder d = new AlertDialog.Builder(getContext());
		d.setTitle("Please select");

		// The list is shown only when there is at least one item and the first label is not empty;
		// otherwise the dialog has just its buttons.
		if(mItems != null && mItems.length >0 && !mItems[0].equals("")){
			d.setMultiChoiceItems(mItems, mSelection, this);
		}

		if (mShowedOtherBtn){
			d.setNeutralButton("OTHER", (dialogInterface, i) -> {
				if(mOnOtherClickListener != null)
					mOnOtherClickListener.onOtherButtonClicked(getSelectedIndices(),getSelectedStrings());
			});
		}

		d.setPositiveButton("OK", (dialogInterface, i) -> {
			if (mSelection != null){
				// Saving the ticks into mSelectionAtStart makes them the state that a later cancel
				// returns to.
				System.arraycopy(mSelection, 0, mSelectionAtStart,0, mSelection.length);
				if(mOnOtherClickListener != null)
					mOnOtherClickListener.onOkButtonClicked(getSelectedIndices(), getSelectedStrings());
			}
		});

		AlertDialog alert = d.create();

		// Runs once the dialog is on screen, the earliest point at which getButton returns the
		// created buttons.
		alert.setOnShowListener(dialogInterface -> {

				/*
				 * this is the icon for the other button.
				 */
				Button other = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
				other.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_black_24dp, 0,0,0);

		});

		return alert;
	}

	@Override
	public void onCancel (DialogInterface dialog){
		super.onCancel(dialog);
		Logger.d("on dismiss => " + originalSelection);
		if(mSelectionAtStart != null){
			// A cancel, from a back press or a touch outside, discards every tick made since the
			// last OK.
			System.arraycopy(mSelectionAtStart, 0, mSelection, 0, mSelectionAtStart.length);
		}
	}

	  /**
	   * Walks the items in order, so flags {true, false, true} give [0, 2]. getSelectedStrings
	   * below gives the matching labels, such as [A, C] for items A, B, C.
	   */
	  List<Integer> getSelectedIndices() {
		List<Integer> selectedIndices = new LinkedList<Integer>();
		for (int i = 0; i < mItems.length; ++i) {
		    if (mSelection[i]) {
		        selectedIndices.add(i);
		    }
		}
		return selectedIndices;
	}

	List<String> getSelectedStrings() {
		List<String> selectedStrings = new LinkedList<String>();
		for (int i =0; i <mItems.length; ++i){
			if (mSelection[i]){
				selectedStrings.add(mItems[i]);
			}
		}
		return selectedStrings;
	}

	@Override
	public void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// which is the tapped row. A null array or an index past the array's end throws instead of
		// being ignored.
		if (mSelection != null && which < mSelection.length) {
	            mSelection[which] = isChecked;
		} else {
	            throw new IllegalArgumentException("Argument 'which' is out of bounds.");
		}
	}
}
