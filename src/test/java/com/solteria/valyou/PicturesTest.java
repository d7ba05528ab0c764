/*
 * Tests the picture slider fragment and the camera capture fragment, each hosted on a freshly
 * launched activity. The slider test picks sources through the add button's options dialog and
 * hands results back with receiveResult. It then checks the count label, the stored image paths,
 * the enabled state of the add button at the limit, and recovery of a photo after the fragment is
 * rebuilt from saved state. The capture test runs the fragment in three modes and checks the JPEG
 * bytes and face rectangle passed to its callback. Each test calls host() first, because it sets
 * the shared screens field that the other helpers use.
 */
package com.solteria.valyou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.cytalin.face.livenessdetectionviewsdk.imagecapturer.CaptureImageFragment;
import com.cytalin.face.livenessdetectorsdk.datatype.AccessInfo;
import com.cytalin.face.livenessdetectorsdk.utilities.algorithms.DetectedRect;
import com.solteria.valyou.ui.commingSoon.CommingSoonActivity;
import com.solteria.valyou.widgets.customview.imgSlider.ImageSliderFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.CameraLens;
import stubs.Screens;
import stubs.StandIns;

import static com.solteria.valyou.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The image slider with its picture sources, and the camera capture fragment.
 */
public class PicturesTest extends AppTestCase {

    /**
     * Replaced on every host() call; choose and capture settle and wait on whichever Screens the
     * latest host() created.
     */
    private Screens screens;

    /**
     * Each call launches a new host activity, so each capture() call in the camera test runs on
     * its own activity.
     */
    private AppCompatActivity host() {
        screens = new Screens();
        return screens.launch(CommingSoonActivity.class);
    }

    /**
     * Clicks add, then picks item option from the latest alert dialog; item 0 leads to a capture
     * intent carrying EXTRA_OUTPUT and item 1 to ACTION_PICK. The settle calls let the dialog
     * appear before clicking and the intent be recorded after. The last entry of screens.external
     * is returned, and that lookup throws if the choice started nothing.
     */
    private Intent choose(AppCompatActivity host, int option) {
        host.findViewById(R.id.img_add_attach).performClick();
        screens.settle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        screens.settle();
        return screens.external.get(screens.external.size() - 1);
    }

    /** The camera app writes what the camera stand-in sees into the file it is given. */
    private static File photograph(Intent capture) throws Exception {
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Strips a leading "/external/" from the output path and resolves the rest under external
        // storage, so a path of "/external/Pictures/a.jpg" becomes <external
        // storage>/Pictures/a.jpg.
        File photo = new File(Environment.getExternalStorageDirectory(), output.getPath().replaceFirst("^/external/", ""));
        // Writes the back lens bytes into that file, which is passport_idn.png here because of the
        // StandIns.cameras call at the start of the test.
        Files.write(photo.toPath(), CameraLens.capture(CameraLens.BACK));
        return photo;
    }

    @Test
    public void sliderAddsPicturesFromTheCameraAndTheGalleryUpToItsLimit() throws Exception {
        StandIns.cameras("passport_idn.png", null);
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "Camera";
        // Registers a package manager match for ACTION_IMAGE_CAPTURE, so a camera activity
        // resolves for the slider's capture intent.
        shadowOf(Ui.app().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);

        AppCompatActivity host = host();
        ImageSliderFragment slider = ImageSliderFragment.newInstance(2, "Receipts", true);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, slider).commitNow();
        // The first newInstance argument is the limit shown after the slash, as in [0/2].
        assertEquals("[0/2]", text(host, R.id.txt_count));

        host.findViewById(R.id.img_add_attach).performClick();
        // The first click only requests permissions, with CAMERA first. The options dialog appears
        // only after the result is delivered with request code 117 and every entry set to 0, which
        // is PERMISSION_GRANTED.
        String[] permissions = shadowOf(host).getLastRequestedPermission().requestedPermissions;
        assertEquals(android.Manifest.permission.CAMERA, permissions[0]);
        Ui.grant(permissions);
        slider.onRequestPermissionsResult(117, permissions, new int[]{0, 0, 0});
        screens.settle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // Closes this dialog so that the latest dialog choose() clicks is the one its own click
        // opens.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        Intent capture = choose(host, 0);
        File photo = photograph(capture);
        // No result data is passed, so the slider has to take the photo from the file it named in
        // EXTRA_OUTPUT.
        shadowOf(host).receiveResult(capture, Activity.RESULT_OK, null);
        screens.settle();
        assertEquals("[1/2]", text(host, R.id.txt_count));
        assertEquals(photo.getAbsolutePath(), slider.getAllTheImages().get(0));

        // a picked file that is not a picture adds nothing, and the slider carries on
        Intent pdf = choose(host, 1);
        Uri document = Uri.parse("content://media/external/file/8");
        // The stream begins with PDF bytes rather than image data; the count staying at [1/2]
        // shows the slider rejects it and still works.
        shadowOf(host.getContentResolver()).registerInputStream(document, new java.io.ByteArrayInputStream("%PDF-1.4\n%%EOF\n".getBytes()));
        shadowOf(host).receiveResult(pdf, Activity.RESULT_OK, new Intent().setData(document));
        screens.settle();
        assertEquals("[1/2]", text(host, R.id.txt_count));

        // the gallery hands over a picture the user picks
        Intent pick = choose(host, 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(host.getContentResolver()).registerInputStream(picked, new FileInputStream(StandIns.PICTURES + "selfie.png"));
        shadowOf(host).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        screens.settle();
        assertEquals("[2/2]", text(host, R.id.txt_count));
        // At two of two pictures the add button is disabled.
        assertFalse(host.findViewById(R.id.img_add_attach).isEnabled());
        // The gallery picture is stored as a file of its own whose path is in the list; it decodes
        // to a bitmap 480 pixels wide.
        assertEquals(480, BitmapFactory.decodeFile(slider.getAllTheImages().get(1)).getWidth());

        // Removing the second path brings the count back to [1/2] and enables add again.
        slider.onFragmentDeleted("TAG_SUPPORT", slider.getAllTheImages().get(1));
        screens.settle();
        assertEquals("[1/2]", text(host, R.id.txt_count));
        assertTrue(host.findViewById(R.id.img_add_attach).isEnabled());

        // the slider is made again while the camera app is in front, and still takes the photo
        photo = photograph(choose(host, 0));
        Fragment.SavedState state = host.getSupportFragmentManager().saveFragmentInstanceState(slider);
        host.getSupportFragmentManager().beginTransaction().remove(slider).commitNow();
        slider = ImageSliderFragment.newInstance(2, "Receipts", true);
        slider.setInitialSavedState(state);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, slider).commitNow();
        // Request code 100 with null data reaches the rebuilt slider directly; it can only know
        // the output file through the saved state passed at setInitialSavedState.
        slider.onActivityResult(100, Activity.RESULT_OK, null);
        assertEquals(photo.getAbsolutePath(), slider.getAllTheImages().get(0));
    }

    /**
     * Filled by the capture fragment's callback; a non-null jpeg marks the capture as finished,
     * while face can stay null.
     */
    private static final class Captured {
        byte[] jpeg;
        DetectedRect face;
    }

    private Captured capture(int mode) throws Exception {
        Activity host = host();
        Captured captured = new Captured();
        CaptureImageFragment fragment = CaptureImageFragment.newInstance(AccessInfo.fromJsonString("{\"appKey\":\"local\"}"), mode);
        fragment.setArgs(host, (jpeg, face) -> {
            captured.jpeg = jpeg;
            captured.face = face;
        });
        // The capture fragment goes through the framework FragmentManager, not the support one the
        // slider uses.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        screens.settle();
        // The button id is looked up by resource name at runtime instead of through an R.id
        // constant.
        host.findViewById(host.getResources().getIdentifier("cytalin_face_takePictureButton", "id", host.getPackageName())).performClick();
        screens.waitUntil(() -> captured.jpeg != null);
        return captured;
    }

    @Test
    public void captureFragmentCropsCardsWithTheFaceAndTurnsSelfies() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        // Camera index 0 faces back and index 1 faces front.
        ShadowCamera.addCameraInfo(1, front);

        StandIns.cameras("selfie.png", "other_face.png");
        Captured card = capture(CaptureImageFragment.CAPTURE_MODE_IDCARD_FRONT);
        Bitmap cut = BitmapFactory.decodeByteArray(card.jpeg, 0, card.jpeg.length);
        // With selfie.png on the back lens, the ID card front result is smaller than 480×640 in
        // both dimensions and carries a detected face at least 140 wide.
        assertTrue(cut.getWidth() < 480 && cut.getHeight() < 640);
        assertNotNull(card.face);
        assertTrue(card.face.rect.width() >= 140);

        StandIns.cameras("mykad_back.png", "other_face.png");
        // A card back with no face gives a null face rectangle.
        assertNull(capture(CaptureImageFragment.CAPTURE_MODE_IDCARD_BACK).face);

        Captured selfie = capture(CaptureImageFragment.CAPTURE_MODE_SELFIE);
        Bitmap turned = BitmapFactory.decodeByteArray(selfie.jpeg, 0, selfie.jpeg.length);
        assertEquals(480, turned.getWidth());
        assertEquals(640, turned.getHeight());
        // turned half a round: the dark background of the front picture, top left and bottom right alike
        assertEquals(BitmapFactory.decodeFile(StandIns.PICTURES + "other_face.png").getPixel(479, 639) & 0xF0F0F0,
                turned.getPixel(0, 0) & 0xF0F0F0);
        assertNull(selfie.face);
    }
}
