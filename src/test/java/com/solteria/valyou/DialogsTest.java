/*
 * Checks the dialog helpers of BaseActivity, BaseFragment and BaseDialogFragment against a live
 * AccValidationActivity. It covers replacing and hiding the progress dialog, a message closing the
 * image progress dialog, only the first of two messages being shown, toasts, and a tagged message
 * whose answer finishes the host. ProbeFragment and ProbeDialog are minimal subclasses with a
 * plain BasePresenter, showing that fragment dialogs land in the host's fragment manager and reach
 * its answer handling.
 */
package com.solteria.valyou;

import android.app.Dialog;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.solteria.valyou.base.BaseDialogFragment;
import com.solteria.valyou.base.BaseFragment;
import com.solteria.valyou.base.mvp.BaseMvp;
import com.solteria.valyou.base.mvp.presenter.BasePresenter;
import com.solteria.valyou.provider.scheduler.SchedulerManager;
import com.solteria.valyou.ui.accValidation.AccValidationActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.Screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Message, progress and image-progress dialogs, from an activity and from fragments.
 */
public class DialogsTest extends AppTestCase {

    /**
     * Public, static and with an implicit no-argument constructor, as the fragment manager
     * requires of any fragment it may recreate.
     */
    public static class ProbeFragment extends BaseFragment<BaseMvp.FAView, BasePresenter<BaseMvp.FAView>> {
        @NonNull
        @Override
        public BasePresenter<BaseMvp.FAView> providePresenter() {
            return new BasePresenter<>(SchedulerManager.instance());
        }
    }

    public static class ProbeDialog extends BaseDialogFragment<BaseMvp.FAView, BasePresenter<BaseMvp.FAView>> {
        @NonNull
        @Override
        public BasePresenter<BaseMvp.FAView> providePresenter() {
            return new BasePresenter<>(SchedulerManager.instance());
        }
    }

    private Screens screens;

    /** AccValidationActivity closes when its DIALOG_ACC_EXIST dialog is answered. */
    private AccValidationActivity host() {
        // Each test gets its own Screens, which the message reads and answers below go through.
        screens = new Screens();
        return screens.launch(new Intent(Ui.app(), AccValidationActivity.class));
    }

    private Fragment progress(AccValidationActivity host) {
        // The progress dialog is a fragment tagged PROGRESS_DIALOG in the host's support fragment
        // manager; null means none is showing.
        return host.getSupportFragmentManager().findFragmentByTag("PROGRESS_DIALOG");
    }

    @Test
    public void activityShowsProgressAndOneMessageAtATime() {
        AccValidationActivity host = host();
        host.showProgress(R.string.saving);
        host.showProgress("Still saving");
        Dialog progress = ((android.support.v4.app.DialogFragment) progress(host)).getDialog();
        assertTrue(progress.isShowing());
        // After two calls the one tagged progress dialog carries the later text, "Still saving".
        assertEquals("Still saving", org.robolectric.Shadows.shadowOf((android.app.ProgressDialog) progress).getMessage().toString());
        host.hideProgress();
        screens.settle();
        assertNull(progress(host));

        host.showImgProgress(R.string.loading);
        Dialog image = ShadowDialog.getLatestDialog();
        assertEquals("Loading…", ((TextView) image.findViewById(R.id.txt_progress)).getText().toString());
        // Showing a message closes the image progress dialog that was still open.
        host.showMessage(R.string.error, "First");
        assertFalse(image.isShowing());
        // While "First" is open, a second message under another tag is not shown, so the visible
        // text stays the first one.
        host.showMessage("Second", "Dropped", "TAG2");
        assertEquals("Error: First", screens.messageText());
        screens.answerMessage(true);
        // The first message had no tag, so answering it leaves the host open.
        assertFalse(host.isFinishing());

        host.showToast("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        host.showMessage(R.string.error, R.string.err_acc_exist, R.drawable.ic_error, R.string.yes, R.string.no, false,
                AccValidationActivity.DIALOG_ACC_EXIST);
        assertEquals("Error: An account already exists for these details.", screens.messageText());
        // The DIALOG_ACC_EXIST tag is what makes an answer finish the host; here even the negative
        // answer does.
        screens.answerMessage(false);
        assertTrue(host.isFinishing());
    }

    @Test
    public void fragmentsShowDialogsThroughTheirHost() {
        AccValidationActivity host = host();
        ProbeFragment fragment = new ProbeFragment();
        // commitNow attaches the fragment at once, so its next calls already have a host to show
        // dialogs in.
        host.getSupportFragmentManager().beginTransaction().add(fragment, "probe").commitNow();
        fragment.showProgress(R.string.saving);
        assertTrue(progress(host) != null);
        fragment.showMessage(R.string.error, R.string.err_unexpected, "F1");
        screens.settle();
        // A message shown from the fragment also removes the progress dialog that the fragment
        // raised.
        assertNull(progress(host));
        fragment.showMessage("Other", "Dropped", "F2");
        assertEquals("Error: An unexpected error occurred.", screens.messageText());
        screens.answerMessage(true);
        assertFalse(host.isFinishing());

        ProbeDialog dialog = new ProbeDialog();
        dialog.show(host.getSupportFragmentManager(), "probe-dialog");
        screens.settle();
        dialog.showMessage(R.string.error, R.string.err_acc_exist, AccValidationActivity.DIALOG_ACC_EXIST);
        assertEquals("Error: An account already exists for these details.", screens.messageText());
        screens.answerMessage(true);
        // The dialog fragment's message under DIALOG_ACC_EXIST reaches the host's handling too, so
        // a positive answer also finishes the host.
        assertTrue(host.isFinishing());
    }
}
