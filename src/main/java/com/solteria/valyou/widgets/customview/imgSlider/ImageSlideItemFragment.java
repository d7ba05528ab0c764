/*
 * Shows one page of the image slider: either a hint for the empty placeholder page, or the image
 * at a path, loaded while a progress bar shows. newInstance puts the path, a tag and whether
 * editing is allowed into the arguments, and onCreateView reads them back. Taps and confirmed
 * deletes go to the parent fragment through Callback.
 */
package com.solteria.valyou.widgets.customview.imgSlider;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteria.valyou.R;
import com.solteria.valyou.helper.BitmapHelper;

public class ImageSlideItemFragment extends Fragment {
    public static String EXTRA_IMG_PATH = "EXTRA_IMG_PATH";
    public static String EXTRA_DEFAULT_FRAG = "EXTRA_DEFAULT_FRAG";
    private static final String EXTRA_TAG = "EXTRA_TAG";
    private static final String EXTRA_FORM_ENABLED = "EXTRA_FORM_ENABLED";


    @BindView(R.id.txt_hint)
    TextView txtHint;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.img_content)
    ImageView imgContent;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.frm_root)
    FrameLayout frmRoot;

    private Callback photoSlideListener;
    private String mFragmentTag;
    private boolean mFormEnabled;

    /**
     * Values go into the arguments Bundle so that they survive the fragment being recreated.
     */
    public static ImageSlideItemFragment newInstance(String imgPath, String tag, boolean enabled) {
        ImageSlideItemFragment frag = new ImageSlideItemFragment();

        Bundle args = new Bundle();
        args.putString(EXTRA_IMG_PATH, imgPath);
        args.putString(EXTRA_TAG, tag);
        args.putBoolean(EXTRA_FORM_ENABLED, enabled);
        frag.setArguments(args);

        return frag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The parent fragment is cast to Callback, so a parent that doesn't implement it throws
        // ClassCastException here. With no parent, the listener stays null, which disables both
        // click handlers.
        photoSlideListener = (Callback) getParentFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        String imgPath = getArguments().getString(EXTRA_IMG_PATH);
        getArguments().getBoolean(EXTRA_DEFAULT_FRAG);
        mFragmentTag = getArguments().getString(EXTRA_TAG);
        mFormEnabled = getArguments().getBoolean(EXTRA_FORM_ENABLED);

        View view = inflater.inflate(R.layout.frag_item_photo, container, false);
        ButterKnife
                .bind(this, view);

        // An empty path marks the placeholder page that the pager adapter keeps when there are no
        // images. The placeholder shows the hint and hides the delete icon because there is
        // nothing to remove.
        if (imgPath.equals("")) {
            txtHint.setText("Click + to add image");
            txtHint.setVisibility(View.VISIBLE);
            imgDelete.setVisibility(View.GONE);
        } else {
            txtHint.setVisibility(View.GONE);
            BitmapHelper.setImageView(imgPath, imgContent, progressBar);
        }
        imgDelete.setOnClickListener(view1 -> {
            if (photoSlideListener != null) {
                showConfirmDialog(mFragmentTag, imgPath);
            }
        });

        frmRoot.setOnClickListener(view1 -> {
            // Tapping reports the page's path, including the empty placeholder path;
            // ImageSliderFragment ignores empty paths.
            if (photoSlideListener != null && imgPath != null) {
                photoSlideListener.onFragmentClicked(imgPath);
            }
        });

        // When editing is off, the delete icon and the hint are hidden on every page, overriding
        // the choices made above.
        if (!mFormEnabled) {
            imgDelete.setVisibility(View.GONE);
            txtHint.setVisibility(!mFormEnabled ? View.GONE : View.VISIBLE);
        }

        return view;
    }

    private void showConfirmDialog(String tag, String imgPath) {
        new AlertDialog.Builder(getContext())
                .setTitle("Delete a photo")
                .setMessage("Do you want to delete this photo?")
                .setPositiveButton("DELETE", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The tag and path are passed along, but ImageSliderFragment ignores them
                        // and deletes whichever page the pager currently shows.
                        photoSlideListener.onFragmentDeleted(mFragmentTag, imgPath);
                    }
                })
                .setNegativeButton("CANCEL", null)
                .show();
    }

    public interface Callback {
        void onFragmentDeleted(String tag, String imgPath);

        void onFragmentClicked(String imagePath);
    }
}
