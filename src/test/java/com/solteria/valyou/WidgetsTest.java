/*
 * Builds the app's custom input widgets in code, inside a launched placeholder activity. It checks
 * how they mark required fields, keep their tint across saved state, and follow their enabled
 * state. It also checks that they write back the values from their date, time, input and
 * multi-selection dialogs. Attributes arrive as a built AttributeSet, as a layout would supply
 * them, and the screens field lets a test run posted callbacks with settle. The last test checks
 * the spacing decorations of the country grid once the app has reached the main menu.
 */
package com.solteria.valyou;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import com.solteria.valyou.domain.models.DisplayableInterface;
import com.solteria.valyou.domain.models.NameValueModel;
import com.solteria.valyou.ui.commingSoon.CommingSoonActivity;
import com.solteria.valyou.ui.countrySelection.CountrySelectionActivity;
import com.solteria.valyou.widgets.customview.AsteriskTextView;
import com.solteria.valyou.widgets.customview.BlankEditText;
import com.solteria.valyou.widgets.customview.LinearAutocompleteTextView;
import com.solteria.valyou.widgets.customview.LinearEditButton;
import com.solteria.valyou.widgets.customview.LinearEditDate;
import com.solteria.valyou.widgets.customview.LinearEditText;
import com.solteria.valyou.widgets.customview.LinearEditTime;
import com.solteria.valyou.widgets.customview.UnderlinedSpinner;
import com.solteria.valyou.widgets.customview.stickyheaderadapter.StickyItemDecorator;
import com.solteria.valyou.widgets.dialog.DateDialogFragment;
import com.solteria.valyou.widgets.dialog.MultiSelectionDialog;
import com.solteria.valyou.widgets.dialog.SingleInputDialogFragment;
import com.solteria.valyou.widgets.dialog.TimeDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import stubs.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The input widgets with their KoyoStyleable attributes, their dialogs and the item decorations.
 */
public class WidgetsTest extends AppTestCase {

    /**
     * Set by activity() or by the test itself; it must be set before a test calls settle on it.
     */
    private Screens screens;

    private AppCompatActivity activity() {
        // A new Screens for each test, kept in the field so the test can settle the looper after
        // showing dialogs.
        screens = new Screens();
        // The unchecked launch cast makes this activity an AppCompatActivity; the date, time and
        // dialog tests need its support fragment manager.
        return screens.launch(CommingSoonActivity.class);
    }

    private static AttributeSet attrs(String label, boolean required, boolean enabled) {
        // Values are given as strings, as layout XML would give them; booleans become "true" or
        // "false".
        return Robolectric.buildAttributeSet()
                .addAttribute(R.attr.text, label)
                .addAttribute(R.attr.isRequired, String.valueOf(required))
                .addAttribute(R.attr.isEnabled, String.valueOf(enabled))
                .build();
    }

    private static int iconColour(AsteriskTextView label) {
        // Index 0 of the relative compound drawables is the start drawable.
        Drawable icon = label.getCompoundDrawablesRelative()[0];
        // The bitmap takes the drawable's intrinsic size, so the drawable needs a width and height
        // above zero, or createBitmap throws.
        Bitmap drawn = Bitmap.createBitmap(icon.getIntrinsicWidth(), icon.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        icon.draw(new Canvas(drawn));
        // A tinted icon is checked by the colour at its centre pixel.
        return drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2);
    }

    @Test
    public void labelledFieldsMarkRequiredOnesAndKeepTheirState() {
        Activity activity = activity();
        // The required flag appends an asterisk to the label text: Name becomes Name*, and
        // clearing the flag gives back Name.
        AsteriskTextView label = new AsteriskTextView(activity, attrs(null, true, true));
        label.setText("Name");
        label.setRequired(true);
        assertEquals("Name*", label.getText().toString());
        label.setRequired(false);
        assertEquals("Name", label.getText().toString());
        label.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_add_black_24dp, 0, 0, 0);
        label.tintDrawables(0xFF2E7D32);
        assertEquals(0xFF2E7D32, iconColour(label));
        label.setId(7);
        // The saved state must carry the tint: the recreated label has the same icon but no tint
        // until the state is restored.
        Parcelable state = label.onSaveInstanceState();
        AsteriskTextView recreated = new AsteriskTextView(activity);
        // The same icon is set first, so the restored tint has a drawable to apply to.
        recreated.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_add_black_24dp, 0, 0, 0);
        recreated.onRestoreInstanceState(state);
        assertEquals(0xFF2E7D32, iconColour(recreated));

        // text colour follows the enabled state (a label's own setEnabled keeps it enabled)
        label.setTextColor(R.color.edt_disabled_color, R.color.disable_color);
        assertEquals(0xFF757575, label.getCurrentTextColor());

        // Required and disabled together: the inner label shows City* while the inner edit text is
        // disabled.
        LinearEditText edit = new LinearEditText(activity, attrs("City", true, false));
        assertEquals("City*", edit.getAsteriskTextView().getText().toString());
        assertFalse(edit.getEditText().isEnabled());
        edit.setRequired(false);
        assertEquals("City", edit.getAsteriskTextView().getText().toString());

        LinearEditButton button = new LinearEditButton(activity, attrs("File", false, true));
        assertEquals("File", button.getAsteriskTextView().getText().toString());
        // Its edit text takes no focus, so the field acts as a button rather than a text field.
        assertFalse(button.getEditText().isFocusable());

        LinearAutocompleteTextView auto = new LinearAutocompleteTextView(activity, attrs("Bank", true, true));
        AutoCompleteTextView autoText = auto.getAutoTextView();
        autoText.setText("May");
        // The focus listener is called directly; gaining focus clears what was typed, so May
        // becomes empty.
        autoText.getOnFocusChangeListener().onFocusChange(autoText, true);
        assertEquals("", autoText.getText().toString());

        BlankEditText blank = new BlankEditText(activity, attrs(null, true, true));
        // With no text of its own, a required blank field shows only the asterisk.
        assertEquals("*", blank.getText().toString());
        blank.setTextColor(R.color.enable_color, R.color.disable_color);
        // setTextColor takes the enabled and the disabled colour resources; the shown colour
        // switches when setEnabled(false) is called.
        assertEquals(0xFF212121, blank.getCurrentTextColor());
        blank.setEnabled(false);
        assertEquals(0xFF9E9E9E, blank.getCurrentTextColor());
    }

    @Test
    public void spinnerOffersItemsAndReportsTheChoice() {
        Activity activity = activity();
        UnderlinedSpinner spinner = new UnderlinedSpinner(activity, attrs("Gender", true, true));
        // Each item pairs a display name with a value; the selection below is by value.
        List<DisplayableInterface> items = new ArrayList<>(Arrays.asList(new NameValueModel("MALE", "M"), new NameValueModel("FEMALE", "F")));
        List<DisplayableInterface> chosen = new ArrayList<>();
        // Every selection report is added, so the last entry is the most recent choice.
        spinner.setItemSelectedListener(chosen::add);
        spinner.setItems(items);
        spinner.setSelectedItemByValue("F");
        // The selection report reaches the listener through the main looper, so settle runs it
        // before the checks.
        screens.settle();
        assertEquals("F", spinner.getCurrentIdCode());
        assertEquals("FEMALE", chosen.get(chosen.size() - 1).getDisplayName());
        // A value with no matching item leaves the selection on F rather than clearing it.
        spinner.setSelectedItemByValue("X");
        assertEquals("F", spinner.getCurrentIdCode());
        spinner.setEnabled(false);
        // Disabling the widget also disables the inner spinner.
        assertFalse(spinner.getSpinner().isEnabled());
    }

    @Test
    public void dateAndTimeFieldsWriteThePickedValue() {
        AppCompatActivity activity = activity();
        LinearEditDate date = new LinearEditDate(activity, attrs("Date", false, true));
        // The field's id becomes the tag of its dialog fragment, so id 11 is looked up below as
        // "11".
        date.setId(11);
        date.setFragmentManager(activity.getSupportFragmentManager());
        date.getEditText().setText("05/01/2020");
        date.getEditText().performClick();
        screens.settle();
        DateDialogFragment dateDialog = (DateDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("11");
        assertTrue(dateDialog.getDialog().isShowing());
        // Months are zero-based: month 11 is December, so the field shows 31/12/1999 as
        // day/month/year.
        dateDialog.onDateSet(null, 1999, 11, 31);
        assertEquals("31/12/1999", date.getEditText().getText().toString());

        LinearEditTime time = new LinearEditTime(activity, attrs("Time", false, true));
        time.setId(12);
        time.setFragmentManager(activity.getSupportFragmentManager());
        time.getEditText().performClick();
        screens.settle();
        TimeDialogFragment timeDialog = (TimeDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("12");
        // Hour 15 with minute 7 is shown on a 12-hour clock as 03:07 PM.
        timeDialog.onTimeSet(null, 15, 7);
        assertEquals("03:07 PM", time.getEditText().getText().toString());
        // Hour 0 is shown as 12 AM, not as 00.
        timeDialog.onTimeSet(null, 0, 30);
        assertEquals("12:30 AM", time.getEditText().getText().toString());
        // opened again, the dialog starts at the picked time, not at the minute the field was made
        int minute = (Calendar.getInstance().get(Calendar.MINUTE) + 30) % 60;
        timeDialog.onTimeSet(null, 0, minute);
        // Dismissing and then settling removes the old fragment, so the next click shows a new one
        // under the same tag.
        timeDialog.dismiss();
        screens.settle();
        time.getEditText().performClick();
        screens.settle();
        // The reopened dialog's start time is read from the arguments it was created with.
        Bundle reopened = activity.getSupportFragmentManager().findFragmentByTag("12").getArguments();
        assertEquals(0, reopened.getInt("EXTRA_HOUR"));
        assertEquals(minute, reopened.getInt("EXTRA_MIN"));
    }

    @Test
    public void inputAndSelectionDialogsReturnTheAnswer() {
        AppCompatActivity activity = activity();
        List<String> inputs = new ArrayList<>();
        SingleInputDialogFragment input = SingleInputDialogFragment.newInstance("Name");
        input.setListener(inputs::add);
        input.show(activity.getSupportFragmentManager(), "input");
        screens.settle();
        LinearEditText field = input.getView().findViewById(R.id.ledt_name);
        // Saving with the field empty shows the required error; the later check that inputs holds
        // only Ali shows that no empty answer was reported.
        input.getView().findViewById(R.id.img_save).performClick();
        assertEquals("This field is required", field.getEditText().getError().toString());
        field.getEditText().setText("Ali");
        input.getView().findViewById(R.id.img_save).performClick();
        assertEquals(Arrays.asList("Ali"), inputs);

        List<String> selected = new ArrayList<>();
        boolean[] selection = {false, false, false};
        // The names and a checked state for each; all three start unchecked.
        MultiSelectionDialog multi = MultiSelectionDialog.newInstance(new String[]{"Food", "Rent", "School"},
                selection, new boolean[3], "", false);
        multi.setOnOtherClickListener(new MultiSelectionDialog.OnOtherClickedListener() {
            // Only the OK callback collects names here; the other button is not pressed.
            @Override
            public void onOtherButtonClicked(List<Integer> indexList, List<String> stringList) {
            }

            @Override
            public void onOkButtonClicked(List<Integer> indexList, List<String> stringList) {
                selected.addAll(stringList);
            }
        });
        multi.show(activity.getSupportFragmentManager(), "multi");
        screens.settle();
        AlertDialog dialog = (AlertDialog) multi.getDialog();
        // The clicks call the dialog's own multi-choice handler with an index and the new checked
        // state, checking items 0 and 2.
        multi.onClick(dialog, 0, true);
        multi.onClick(dialog, 2, true);
        // Pressing OK reports the checked names in index order: Food, then School.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        screens.settle();
        assertEquals(Arrays.asList("Food", "School"), selected);
    }

    @Test
    public void countryGridIsSpacedEvenly() {
        // The grid shows countries from the master data, so the app first starts through to the
        // main menu.
        screens = Ui.startToMainMenu();
        CountrySelectionActivity countries = screens.launch(new android.content.Intent(Ui.app(), CountrySelectionActivity.class));
        RecyclerView grid = countries.findViewById(R.id.recy_country);
        // Waiting for four children means all four countries are laid out before their offsets are
        // asked for.
        screens.waitUntil(() -> grid.getChildCount() == 4);
        Rect first = new Rect();
        Rect second = new Rect();
        Rect third = new Rect();
        // The first decoration is the spacing one; offsets are in pixels and are asked for each
        // child in turn.
        RecyclerView.ItemDecoration spacing = grid.getItemDecorationAt(0);
        spacing.getItemOffsets(first, grid.getChildAt(0), grid, new RecyclerView.State());
        spacing.getItemOffsets(second, grid.getChildAt(1), grid, new RecyclerView.State());
        spacing.getItemOffsets(third, grid.getChildAt(2), grid, new RecyclerView.State());
        // Two columns: the outer side gets 48 and the inner side 24, so two neighbours leave a 48
        // gap, the same as the edges; every item gets 48 below.
        assertEquals(new Rect(48, 48, 24, 48), first);
        assertEquals(new Rect(24, 48, 48, 48), second);
        // The third item starts the second row, and only first-row items get a top offset.
        assertEquals(new Rect(48, 0, 24, 48), third);

        Rect sticky = new Rect();
        // The sticky decorator is made fresh and gives 36 on every side for the item asked about.
        new StickyItemDecorator().getItemOffsets(sticky, grid.getChildAt(3), grid, new RecyclerView.State());
        assertEquals(new Rect(36, 36, 36, 36), sticky);
    }
}
