/*
 * Captures one photo for either an ID card side or a face, choosing the camera, layout and overlay
 * from the mode passed to newInstance. onAttach stores the activity and a main-thread handler,
 * onCreate reads the arguments, and onCreateView inflates the layout and starts the PhotoModule,
 * registering this fragment as its picture callback. A shutter tap records the overlay and preview
 * bounds, which onPictureTaken later uses to crop ID card shots, while face shots are rotated
 * instead. The result is JPEG-encoded, shrunk when large, and delivered on the main thread to the
 * listener, together with the first detected face only when a card image passed the checks.
 */
package com.cytalin.face.livenessdetectionviewsdk.imagecapturer;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.cytalin.camerasdk.CameraManager;
import com.cytalin.camerasdk.PhotoModule;
import com.cytalin.face.livenessdetectorsdk.datatype.AccessInfo;
import com.cytalin.face.livenessdetectorsdk.utilities.algorithms.DetectedRect;
import com.cytalin.face.livenessdetectorsdk.utilities.algorithms.FaceDetectionUtil;
import com.cytalin.face.livenessdetectorsdk.utilities.utils.ImageUtil;
import com.cytalin.face.livenessdetectorsdk.utilities.utils.LogUtil;
import com.cytalin.face.livenessdetectorsdk.utilities.utils.PackageNameManager;

import java.io.ByteArrayOutputStream;
import java.util.List;

import org.json.JSONException;

public class CaptureImageFragment extends Fragment implements View.OnTouchListener, CameraManager.CameraPictureCallback {

    public static final String TAG = "CaptureImageFragment";

    public static final int CAPTURE_MODE_IDCARD_FRONT = 0;
    public static final int CAPTURE_MODE_IDCARD_BACK = 1;
    public static final int CAPTURE_MODE_SELFIE = 2;
    public static final int CAPTURE_MODE_BACK_CAMERA = 3;

    private View rootView;
    private Activity activity;
    private Handler handler;
    /**
     * Stays at the ID card front mode when no arguments were given or when parsing failed before
     * the mode was read.
     */
    private int captureMode = CAPTURE_MODE_IDCARD_FRONT;
    private OnImageCapturedEventListener listener;
    private ImageButton takePictureButton;
    private View previewView;
    private ImageView skeletonImageView;
    /**
     * Overlay bounds in parent view coordinates, snapshotted on each shutter tap for
     * cutIdcardImage.
     */
    private int skeletonLeft, skeletonRight, skeletonTop, skeletonBottom;
    private int previewWidth, previewHeight;

    /**
     * A previewWidth by previewHeight rectangle centered on the preview view, in the same
     * coordinates as the overlay bounds.
     */
    private int cropLeft, cropRight, cropTop, cropBottom;
    private AccessInfo accessInfo;

    private View.OnClickListener takePictureClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            LogUtil.i(TAG, "用户按了拍摄按钮");

            // The bounds are read at tap time, when the views are laid out, so they match what the
            // user saw when the picture was requested.
            skeletonBottom = skeletonImageView.getBottom();
            skeletonLeft = skeletonImageView.getLeft();
            skeletonRight = skeletonImageView.getRight();
            skeletonTop = skeletonImageView.getTop();


            Point previewSize = photoModule.getPreviewSize();
            previewWidth = previewSize.x;
            previewHeight = previewSize.y;


            // Sum then halve gives the center; for a view spanning 0 to 1080 horizontally with
            // previewWidth 1920, the center 540 yields cropLeft -420 and cropRight 1500.
            int previewCenterX = previewView.getLeft() + previewView.getRight();
            int previewCenterY = previewView.getTop() + previewView.getBottom();
            previewCenterX /= 2;
            previewCenterY /= 2;
            cropLeft = previewCenterX - previewWidth / 2;
            cropRight = previewCenterX + previewWidth / 2;
            cropTop = previewCenterY - previewHeight / 2;
            cropBottom = previewCenterX + previewHeight / 2;


            // The photo arrives in onPictureTaken because initCamera registered this fragment as
            // the shutter callback.
            photoModule.captureWithCallBack(false);
        }
    };

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Also after the system recreates the fragment, when no one calls setActivity.
        setActivity(activity);
    }

    /**
     * 初始化相机
     */
    private void initCamera() {
        Camera.CameraInfo cameraInfo;

        cameraInfo = new Camera.CameraInfo();
        int cameraCount = Camera.getNumberOfCameras();
        int cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // CAPTURE_MODE_BACK_CAMERA has no case here, so it keeps the back-facing default.
        switch (captureMode) {
            case CAPTURE_MODE_IDCARD_FRONT:
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                break;
            case CAPTURE_MODE_IDCARD_BACK:
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK;
                break;
            case CAPTURE_MODE_SELFIE:
                cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;
                break;
        }
        // The loop does not stop at a match, so with several cameras of the wanted facing the
        // highest index ends up in the extra.
        for (int i = 0; i < cameraCount; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == cameraFacing) {
                // These extras go onto the host activity's intent before photoModule.init receives
                // that activity.
                activity.getIntent().putExtra("android.intent.extras.CAMERA_FACING", i);
                activity.getIntent().putExtra("max-picture-size", 1920);
                activity.getIntent().putExtra("target-preview-ratio", 1.77f);
            }
        }

        // rootView must already be inflated, which is why onCreateView calls this method only
        // after inflating.
        previewView = rootView.findViewById(
                getResources().getIdentifier("cytalin_face_cameraPreviewView", "id", packageName));


        photoModule.init(activity, previewView);
        photoModule.setPlaneMode(true, false);
        photoModule.onStart();

        // Makes onPictureTaken the receiver of the encoded image bytes produced by
        // captureWithCallBack.
        photoModule.setShutterRawDataCallback(this);
    }

    /**
     * 创建Fragment实例
     *
     * @param accessInfo 驱动实体类
     * @param mode       拍摄模式，见{@link #CAPTURE_MODE_IDCARD_FRONT}等
     */
    public static CaptureImageFragment newInstance(AccessInfo accessInfo, int mode) {
        CaptureImageFragment fragment = new CaptureImageFragment();
        Bundle args = new Bundle();
        // The access info travels as its string form and onCreate parses it back with
        // AccessInfo.fromJsonString.
        args.putString("accessInfo", accessInfo.toString());
        args.putInt("mode", mode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Maps the overlay rectangle from view coordinates to picture pixels. Vertical spans in the
     * view scale the picture width, and horizontal spans scale its height. Example: pictureWidth
     * 1920, previewHeight 1080 and skeletonTop - cropTop = 270 give x 480. Bitmap.createBitmap
     * throws if the rectangle falls outside the bitmap.
     */
    public Bitmap cutIdcardImage(Bitmap bitmap) {
        int pictureWidth = bitmap.getWidth();
        int pictureHeight = bitmap.getHeight();
        int x, y, width, height;
        x = (int) ((pictureWidth) * ((double) (skeletonTop - cropTop) / previewHeight));
        width = (int) ((double) pictureWidth * (skeletonBottom - skeletonTop) / previewHeight);
        // y is measured from the overlay's right edge to the crop's right edge, so the picture's y
        // axis runs right to left across the view.
        y = (int) (pictureHeight * ((double) (cropRight - skeletonRight) / previewWidth));
        height = (int) ((double) pictureHeight * (skeletonRight - skeletonLeft) / previewWidth);

        return Bitmap.createBitmap(bitmap, x, y, width, height);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            if (getArguments() != null) {
                // A JSONException here leaves accessInfo null and captureMode at its default,
                // because the mode is read after the parse.
                accessInfo = AccessInfo.fromJsonString(getArguments().getString("accessInfo"));
                captureMode = getArguments().getInt("mode");
            }
        } catch (JSONException e) {
            LogUtil.e(TAG, "JSONException", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ID card modes use the card overlay id; the two face modes replace it below with the face
        // overlay id.
        int skeletonViewId = getResources().getIdentifier("cytalin_face_idcardSkeletonImageView", "id", packageName);
        switch (captureMode) {
            case CAPTURE_MODE_IDCARD_FRONT:
                rootView = inflater
                        .inflate(getResources().getIdentifier("cytalin_database_image_fanpai", "layout", packageName),
                                container, false);
                break;
            case CAPTURE_MODE_SELFIE:
                rootView = inflater.inflate(
                        getResources().getIdentifier("cytalin_database_image_leiizhengjianzhao", "layout", packageName),
                        container, false);
                skeletonViewId = getResources().getIdentifier("cytalin_face_faceSkeletonImageView", "id", packageName);
                break;
            case CAPTURE_MODE_BACK_CAMERA:
                rootView = inflater.inflate(
                        getResources().getIdentifier("cytalin_database_image_leiizhengjianzhao", "layout", packageName),
                        container, false);
                skeletonViewId = getResources().getIdentifier("cytalin_face_faceSkeletonImageView", "id", packageName);
                break;
            case CAPTURE_MODE_IDCARD_BACK:
                rootView = inflater
                        .inflate(getResources().getIdentifier("cytalin_database_image_fanpai", "layout", packageName),
                                container, false);
                break;
        }

        skeletonImageView = rootView.findViewById(skeletonViewId);

        takePictureButton = rootView
                .findViewById(getResources().getIdentifier("cytalin_face_takePictureButton", "id", packageName));
        takePictureButton.setOnClickListener(takePictureClickListener);

        // Needs the activity set by onAttach and the inflated rootView; the camera starts as soon
        // as the view is created.
        initCamera();

        // Only the two ID card modes set a side-specific hint text and overlay drawable; the face
        // modes keep the layout's own.
        if (captureMode == CAPTURE_MODE_IDCARD_BACK) {
            ((TextView) rootView
                    .findViewById(
                            getResources().getIdentifier("cytalin_face_hintTextView", "id", packageName)))
                    .setText(getResources().getIdentifier("cytalin_face_database_image_hint_back", "string",
                                                          packageName));
            skeletonImageView.setImageResource(getResources().getIdentifier(
                    "cytalin_face_idcard_shade_skeleton_minimum1", "drawable", packageName));
        } else if (captureMode == CAPTURE_MODE_IDCARD_FRONT) {
            ((TextView) rootView
                    .findViewById(
                            getResources().getIdentifier("cytalin_face_hintTextView", "id", packageName)))
                    .setText(getResources().getIdentifier("cytalin_face_database_image_hint_front", "string",
                                                          packageName));
            skeletonImageView.setImageResource(getResources().getIdentifier(
                    "cytalin_face_idcard_shade_skeleton_minimum2", "drawable", packageName));
        }

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Releases the camera module when the fragment leaves its activity.
        photoModule.onDestory();

    }

    @Override
    public void onPause() {
        super.onPause();
        // The lifecycle calls here and in onResume and onStop are forwarded so the camera pauses,
        // resumes and stops with the fragment.
        if (photoModule != null) {
            photoModule.onPause();
        }

    }

    @Override
    public void onPictureTaken(byte[] data, CameraManager.CameraProxy camera) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel, halving memory compared with ARGB_8888 for large
        // photos.
        opt.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opt);
        Bitmap rotateBitmap = bitmap;
        final List<DetectedRect> faces;
        final boolean valid;
        byte[] rawdata;
        switch (captureMode) {
            case CAPTURE_MODE_BACK_CAMERA:
            case CAPTURE_MODE_SELFIE: {
                faces = null;

                Camera.CameraInfo info = new Camera.CameraInfo();
                int cameraCount = Camera.getNumberOfCameras();
                // Looks up a camera with the facing implied by the mode; if none matches, info
                // keeps the last camera's data.
                int cameraFacing = CAPTURE_MODE_BACK_CAMERA == captureMode
                        ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
                for (int i = 0; i < cameraCount; i++) {
                    Camera.getCameraInfo(i, info);
                    if (info.facing == cameraFacing) {
                        break;
                    }
                }

                int degrees = 0;
                int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
                switch (rotation) {
                    case Surface.ROTATION_0:
                        degrees = 0;
                        break;
                    case Surface.ROTATION_90:
                        degrees = 90;
                        break;
                    case Surface.ROTATION_180:
                        degrees = 180;
                        break;
                    case Surface.ROTATION_270:
                        degrees = 270;
                        break;
                }
                // Front cameras, or a lone camera, use the mirrored formula. Example: a front
                // camera with orientation 270 at display rotation 0 gives 360 - 270 = 90, then 90
                // + 180 = 270; a back camera with orientation 90 at rotation 0 gives 450, then 90,
                // then 270.
                degrees = ((info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) || (cameraCount == 1))
                        ? 360 - ((info.orientation + degrees) % 360) : info.orientation - degrees + 360;
                degrees %= 360;
                // The extra 180 is added after the modulo, so the angle passed on lies between 180
                // and 539.
                degrees += 180;
                rotateBitmap = ImageUtil.getRotateBitmap(bitmap, degrees);
                valid = false;
                break;
            }
            case CAPTURE_MODE_IDCARD_BACK:
            case CAPTURE_MODE_IDCARD_FRONT: {
                Bitmap cutBitmap = cutIdcardImage(bitmap);
                // Only images wider than 1925 pixels are scaled, to 1920 wide with the aspect kept
                // and an even height; 2400 by 1500 becomes 1920 by 1200.
                if (cutBitmap.getWidth() > 1925) {
                    int height = (int) ((1920f / cutBitmap.getWidth()) * cutBitmap.getHeight());
                    if ((height & 1) == 1) {
                        height -= 1;
                    }
                    cutBitmap = Bitmap.createScaledBitmap(cutBitmap, 1920, height, true);
                }
                int width = cutBitmap.getWidth();
                int height = cutBitmap.getHeight();
                // Trims any odd width or height by one pixel so both are even before face
                // detection.
                if ((height & 1) == 1) {
                    height -= 1;
                }
                if ((width & 1) == 1) {
                    width -= 1;
                }
                if (height != cutBitmap.getHeight() || width != cutBitmap.getWidth()) {
                    cutBitmap = ImageUtil.getSubBitmap(cutBitmap, width, height);
                }
                faces = FaceDetectionUtil.DetectAndroid(cutBitmap);

                if (!faces.isEmpty()) {
                    // Only the first detected rectangle is judged: valid requires its right edge
                    // to reach the horizontal middle and both sides to be at least 140 pixels.
                    // With a width of 1920, a right edge of 900 fails since 1800 is less than
                    // 1920.
                    DetectedRect biggestRect = faces.get(0);
                    if (biggestRect.rect.right * 2 < cutBitmap.getWidth()) {
                        valid = false;
                    } else if (biggestRect.rect.width() < 140 || biggestRect.rect.height() < 140) {
                        LogUtil.e(TAG, "should bigger than 140");
                        LogUtil.e(TAG, "Current size: " + biggestRect.rect.width() + " * " + biggestRect.rect.height());

                        valid = false;
                    } else {
                        valid = true;
                    }
                } else {
                    LogUtil.w(TAG, "no face on image");

                    valid = false;
                }

                rotateBitmap = cutBitmap;
                break;
            }
            default:
                faces = null;

                valid = false;
                break;
        }
        // Encodes at quality 80 first; above 600 KB the bitmap is quartered on each side and
        // re-encoded at quality 25, and between 200 KB and 600 KB it is re-encoded at 25 at full
        // size. A 1920 by 1200 image over 600 KB thus becomes 480 by 300.
        rawdata = ImageUtil.convertBitmapToJPEGByteArray(rotateBitmap, 80);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // 过大时强制压缩
        if (rawdata.length > 600 * 1024) {
            rotateBitmap = Bitmap.createScaledBitmap(rotateBitmap, rotateBitmap.getWidth() / 4,
                                               rotateBitmap.getHeight() / 4, false);
            rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 25, bos);
            rawdata = bos.toByteArray();
        } else if (rawdata.length > 200 * 1024) {
            rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 25, bos);
            rawdata = bos.toByteArray();
        }
        // A final copy is needed so the anonymous Runnable can capture it.
        final byte[] bytes = rawdata;

        // The handler runs on the main looper, so the listener is called on the UI thread
        // whichever thread delivered the picture.
        handler.post(new Runnable() {

            @Override
            public void run() {
                // valid is true only when faces is non-empty, so get(0) is reached only then; face
                // shots always pass null.
                listener.OnImageCaptured(bytes, valid ? faces.get(0) : null);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (photoModule != null) {
            photoModule.onResume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (photoModule != null) {
            photoModule.onStop();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Any touch triggers autofocus, and returning false leaves the event to other handlers.
        photoModule.autoFocus();
        return false;
    }

    /**
     * 设置一个Activity，由于Fragment是依托Activity运行，所以需要调用此方法设置Activity
     *
     * @param activity 所依托的Activity
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
        // This handler is the one onPictureTaken posts its results through.
        this.handler = new Handler(activity.getMainLooper());
    }

    /**
     * 设置一个Activity及一个回调函数
     *
     * @param activity 所依托的Activity
     * @param listener 回调函数监听器
     */
    public void setArgs(Activity activity, OnImageCapturedEventListener listener) {
        // Either this or onAttach must set the activity before the view is created, and the
        // listener must be set before a picture arrives.
        setActivity(activity);
        setOnDatabaseImageCapturedEventListener(listener);
    }

    /**
     * 设置拍摄事件回调函数,需实现{@link OnImageCapturedEventListener}
     *
     * @param listener 回调函数监听器
     */
    public void setOnDatabaseImageCapturedEventListener(OnImageCapturedEventListener listener) {
        this.listener = listener;
    }

    private PhotoModule photoModule = new PhotoModule();
    /**
     * Resolved once when the fragment is constructed; every resource lookup by name in this class
     * uses it.
     */
    private String packageName = PackageNameManager.getPackageName();
}
