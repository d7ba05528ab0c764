/*
 * Hosts a titled image attachment slider: a ViewPager of ImageSlideItemFragment pages backed by
 * ImageSlidePagerAdapter, a [count/limit] counter and an add button. The add button checks camera
 * and storage permissions, then opens a picture chooser; the camera or gallery result returns
 * through onActivityResult and is added to the adapter. Child pages call back here to open an
 * image in a viewer or to delete the shown page. newInstance arguments set the limit, the title
 * and whether adding is allowed, while setImages and getAllTheImages move paths in and out.
 */
package com.solteria.valyou.widgets.customview.imgSlider;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteria.valyou.R;
import com.solteria.valyou.helper.BitmapHelper;
import com.solteria.valyou.helper.InputHelper;
import com.solteria.valyou.helper.Logger;
import com.solteria.valyou.provider.photo.CameraPictureProvider;
import com.solteria.valyou.provider.photo.GalleryPictureProvider;
import com.solteria.valyou.widgets.dialog.PictureChooserDialog;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ImageSliderFragment extends Fragment implements EasyPermissions.PermissionCallbacks,
        PictureChooserDialog.CallBackListener , ImageSlideItemFragment.Callback{
    @BindView(R.id.txt_title_attach)
    TextView txtTitle;
    @BindView(R.id.txt_count)
    TextView txtCount;
    @BindView(R.id.img_add_attach)
    ImageView imgAdd;
    @BindView(R.id.pager_attach)
    ViewPager pagerAttach;
    @BindView(R.id.txt_no_item)
    TextView txtNoItem;

    private static final String EXTRA_IMG_SIZE = "EXTRA_IMG_SIZE";
    private static final String EXTRA_SLIDE_TITLE = "EXTRA_SLIDE_TITLE";
    private static final String EXTRA_ENABLED = "EXTRA_ENABLED";
    private static final String EXTRA_FILE_PATH = "EXTRA_FILE_PATH";

    private static final int RC_CAMERA = 100;
    private static final int RC_GALLERY = 101;
    private static final int PERMISSION_RC = 117;
    private CameraPictureProvider mCameraProvider;
    private GalleryPictureProvider mGalleryProvider;

    private ImageSlidePagerAdapter mImgPagerAdapter;
    /**
     * Output file of the pending camera capture. It is saved in onSaveInstanceState and read back
     * in onCreateView, so it outlives recreation while the camera is open.
     */
    private String mSupportFilePath;

    private boolean mAddEnabled;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_img_slider, container, false);
        if (savedInstanceState != null) {
            mSupportFilePath = savedInstanceState.getString(EXTRA_FILE_PATH);
        }

        ButterKnife
                .bind(this, view);

        String titleTxt = getArguments().getString(EXTRA_SLIDE_TITLE);
        txtTitle
                .setText(titleTxt);

        mAddEnabled = getArguments().getBoolean(EXTRA_ENABLED);
        int imgSize = getArguments().getInt(EXTRA_IMG_SIZE);

        imgAdd
                .setVisibility(mAddEnabled ? View.VISIBLE : View.GONE);

        mCameraProvider = CameraPictureProvider
                .newInstance(this);
        mGalleryProvider = GalleryPictureProvider
                .newInstance(this);

        imgAdd.setOnClickListener(view1 -> {
            showPictureChooser();
        });

        // The adapter must exist before setupInitialCount, which reads its page list.
        setupPagerAdapter(imgSize, mAddEnabled);
        setupInitialCount(imgSize);

        return view;
    }

    private void setupInitialCount(int imgSize) {
        int currentItem = mImgPagerAdapter.getAllPages().size();
        // A lone empty path is the placeholder, so it counts as zero; for example, a limit of 5
        // shows [0/5].
        if (currentItem == 1 && InputHelper.isEmpty(mImgPagerAdapter.getAllPages().get(0))) {
            currentItem = 0;
        }
        txtCount
                .setText(String.format("[%d/%d]", currentItem, imgSize));
    }

    private void setupPagerAdapter(int imgSize, boolean enabled) {
        // The child fragment manager holds the page fragments inside this fragment, which is how
        // they reach it through getParentFragment. The listener keeps the counter in step with the
        // adapter and disables the add button once the limit is reached.
        mImgPagerAdapter = new ImageSlidePagerAdapter(pagerAttach, getChildFragmentManager(), (limitExceeded, size) -> {
            imgAdd.setEnabled(!limitExceeded);
            txtCount.setText(String.format("[%d/%d]", size, imgSize));
        }, "TAG_SUPPORT", enabled, imgSize);
        pagerAttach.setAdapter(mImgPagerAdapter);
        pagerAttach.setClipToPadding(false);
        pagerAttach.setPageMargin(16);
    }

    /**
     * EasyPermissions calls this method again once the request with PERMISSION_RC is granted, so
     * the chooser opens without a second tap.
     */
    @AfterPermissionGranted(PERMISSION_RC)
    private void showPictureChooser() {
        if (isPermissionGranted(PERMISSION_RC)) {
            PictureChooserDialog dialog = PictureChooserDialog.newInstance("PICTURE");
            dialog.setTargetFragment(this, 25);
            dialog.show(getFragmentManager(), "CHOOSER");
        }
    }
    private boolean isPermissionGranted(int rcCode) {
        String[] perm = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // All three permissions must be held. If any is missing, all are requested and false is
        // returned; the answer arrives through onRequestPermissionsResult.
        boolean result = EasyPermissions.hasPermissions(getContext(), perm);
        if (!result)
            EasyPermissions.requestPermissions(this, "These permissions are required to use the app", rcCode, perm);
        return result;
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // The settings dialog appears only when a permission was permanently denied; a plain
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setRationale("Please allow the permission to use the app")
                    .setTitle(getString(R.string.app_name))
                    .setPositiveButton(getString(R.string.settings))
                    .setNegativeButton(getString(R.string.cancel))
                    .setRequestCode(requestCode)
                    .build()
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the result to EasyPermissions triggers the granted and denied callbacks and
        // re-runs the @AfterPermissionGranted method.
        EasyPermissions
                .onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(EXTRA_FILE_PATH, mSupportFilePath);
    }

    @Override
    public void onCameraChosen(String key) {
        // The output file path is kept, also across a recreation, so onActivityResult can compress
        // it and add it when the camera returns.
        mSupportFilePath = mCameraProvider.takePicture(RC_CAMERA);
    }

    @Override
    public void onGalleryChosen(String key) {
        // The picked image comes back through onActivityResult with RC_GALLERY.
        mGalleryProvider.pickImage(RC_GALLERY);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera writes to the file chosen in onCameraChosen, so that stored path is
        // compressed and added; the intent data is not used here.
        if (requestCode == RC_CAMERA && resultCode == Activity.RESULT_OK) {
            BitmapHelper.compressBitmap(mSupportFilePath);
            mImgPagerAdapter.add(mSupportFilePath);
        } else if (requestCode == RC_GALLERY && resultCode == Activity.RESULT_OK) {
            Logger.d("gallery data => " + data);
            String path = mGalleryProvider.retrieveAndSavePicture(data);
            Logger.d("gallery path => " + path);
            // A null path from the gallery provider is skipped, and nothing is added.
            if (path != null) {
                mImgPagerAdapter.add(path);
            }
        }
    }

    @Override
    public void onFragmentDeleted(String tag, String imgPath) {
        // The tag and path are ignored. The adapter removes the page currently shown, which relies
        // on the tapped delete icon belonging to that page.
        mImgPagerAdapter.onDelete();
    }

    @Override
    public void onFragmentClicked(String imagePath) {
        Logger.d("show => " + imagePath);
        // Empty paths belong to the placeholder page, so tapping it opens nothing.
        if (!InputHelper.isEmpty(imagePath))
            showPicture(imagePath);
    }

    private void showPicture(String imagePath) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // getUriForFile throws IllegalArgumentException unless this authority matches a
        // FileProvider declared for the app whose paths cover the file.
        Uri uri = FileProvider.getUriForFile(getContext(), "com.solteria.valyou.onboarding", new File(imagePath));
        intent.setDataAndType(uri
                , "image/*");
        // These flags let the viewer app open the content URI without holding its own storage
        // permission.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivity(intent);
    }

    public List<String> getAllTheImages() {
        // Returns the adapter's own list, so changes made through it change the pager's data. With
        // no images, it holds one empty string.
        return mImgPagerAdapter.getAllPages();
    }

    public static ImageSliderFragment newInstance(int imgSize, String title, boolean enabled) {
        // Arguments survive recreation, and onCreateView reads them back.
        ImageSliderFragment frag = new ImageSliderFragment();

        Bundle args = new Bundle();
        args.putInt(EXTRA_IMG_SIZE, imgSize);
        args.putString(EXTRA_SLIDE_TITLE, title);
        args.putBoolean(EXTRA_ENABLED, enabled);
        frag.setArguments(args);

        return frag;
    }

    public void setEnable(boolean enabled) {
        // Only the add button is toggled; pages keep the enabled state they were built with.
        imgAdd.setEnabled(enabled);
    }

    public void setImages(@Nullable List<String> imgList) {
        // A non-empty list replaces all pages. An empty or null list keeps the current pages and
        // shows the no-items text only when adding is disabled.
        if (imgList != null && imgList.size() > 0){
            mImgPagerAdapter.resetPages(imgList);
            txtNoItem.setVisibility(View.GONE);
        }
        else if (!mAddEnabled)
            txtNoItem.setVisibility(View.VISIBLE);
    }
}
