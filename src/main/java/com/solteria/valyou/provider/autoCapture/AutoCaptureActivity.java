/*
 * Runs a timed camera capture. When a 4.5 second countdown ends, it takes one photo, then a second
 * with the torch on where the device has one, and returns both file paths as the activity result.
 * onStart starts the camera, and onResume registers the light sensor and builds a new countdown
 * from the remaining time. The light sensor keeps only its latest reading, which becomes the front
 * value when the countdown ends. Each capture step starts in the completion callback of the one
 * before: plain photo, torch photo, then returnResult.
 */
package com.solteria.valyou.provider.autoCapture;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solteria.valyou.App;
import com.solteria.valyou.R;
import com.solteria.valyou.helper.FileHelper;
import com.solteria.valyou.helper.LocaleHelper;
import com.solteria.valyou.helper.Logger;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.configuration.CameraConfiguration;
import io.fotoapparat.view.CameraView;
import io.fotoapparat.view.FocusView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

import static android.media.ExifInterface.TAG_APERTURE_VALUE;
import static android.media.ExifInterface.TAG_EXPOSURE_TIME;
import static android.media.ExifInterface.TAG_F_NUMBER;
import static android.media.ExifInterface.TAG_ISO_SPEED_RATINGS;
import static io.fotoapparat.selector.FlashSelectorsKt.off;
import static io.fotoapparat.selector.FlashSelectorsKt.torch;
import static io.fotoapparat.selector.FocusModeSelectorsKt.autoFocus;
import static io.fotoapparat.selector.FocusModeSelectorsKt.continuousFocusPicture;
import static io.fotoapparat.selector.FocusModeSelectorsKt.fixed;
import static io.fotoapparat.selector.JpegQualitySelectorsKt.manualJpegQuality;
import static io.fotoapparat.selector.ResolutionSelectorsKt.highestResolution;
import static io.fotoapparat.selector.SelectorsKt.firstAvailable;
import static io.fotoapparat.selector.SelectorsKt.lowest;

public class AutoCaptureActivity extends AppCompatActivity implements SensorEventListener
{
    /**
     * Result extras holding the absolute paths of the plain and torch photos.
     */
    public static final String EXTRA_IMG_PATH = "EXTRA_IMG_PATH";
    public static final String EXTRA_IMG_FLASH_PATH = "EXTRA_IMG_FLASH_PATH";

    @BindView(R.id.camera_view)
    CameraView mCameraView;

    @BindView(R.id.txt_counter)
    TextView txtCounter;

    @BindView(R.id.small_rect)
    View smallRect;

    @BindView(R.id.big_rect)
    View bigRect;

    @BindView(R.id.focusView)
    FocusView focusView;

    @BindView(R.id.ll_progress)
    LinearLayout llProgress;

    @BindView(R.id.auto_progress)
    ProgressBar progressBar;

    @BindView(R.id.txt_progress)
    TextView txtProgress;

    private Fotoapparat fotoapparat;
    private File mFile;
    private File mFileFlash;

    private PreciseCountdown countDownTimer;
    /**
     * Kept across pause and resume so a new countdown carries on where the old one stopped; with
     * the 1500 ms interval, 4500 ms shows 3 and 3000 ms shows 2.
     */
    private long remainingTime = 4500;
    private long countDownInterval = 1500;


    private SensorManager mSensorManager;
    private Sensor mLightSensor;

    private double mBackLux = 0;
    /**
     * mFrontLux takes the light reading at the moment the countdown ends, while recentFrontLux is
     * overwritten by every sensor event.
     */
    private double mFrontLux = 0;
    private double recentFrontLux = 0;

    /**
     * Both overloads open this screen for a result, and the caller reads the EXTRA_* paths when it
     * comes back.
     */
    public static void start(Activity activity, int requestCode)
    {
        Intent intent = new Intent(activity, AutoCaptureActivity.class);

        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, int requestCode)
    {
        Intent intent = new Intent(fragment.getContext(), AutoCaptureActivity.class);

        fragment.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_capture);

        ButterKnife.bind(this);

        // In portrait, App.isMykad() picks the small guide rectangle and otherwise the big one,
        // with the progress row hidden in both cases; landscape leaves the layout's own
        // visibility.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        {
            if (App.isMykad())
            {
                bigRect.setVisibility(View.GONE);
                smallRect.setVisibility(View.VISIBLE);
                llProgress.setVisibility(View.GONE);
            } else
            {
                bigRect.setVisibility(View.VISIBLE);
                smallRect.setVisibility(View.GONE);
                llProgress.setVisibility(View.GONE);
            }

        }

        // Progress starts at 2 of 3, and onFinished moves it to 3.
        progressBar.setIndeterminate(false);
        progressBar.setMax(3);
        progressBar.setProgress(2);

        txtProgress.setText("Scanning Done : 2/3");

        mFile = FileHelper.generateFile();
        mFileFlash = FileHelper.generateFile();

        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);

        // Null on devices without a light sensor, in which case onResume skips registration.
        mLightSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);

        // Highest preview and photo resolution, lowest sensitivity, JPEG quality 100, and the
        // first focus mode the device supports from continuous, auto and fixed.
        fotoapparat = Fotoapparat
                .with(this)
                .into(mCameraView)
                .focusView(focusView)
                .previewResolution(highestResolution())
                .photoResolution(highestResolution())
                .sensorSensitivity(lowest())
                .jpegQuality(manualJpegQuality(100))
                .focusMode(
                        firstAvailable(
                                continuousFocusPicture(),
                                autoFocus(),
                                fixed()
                        )
                )
                .build();

        remainingTime = 4500;
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // The fastest delay keeps recentFrontLux as current as possible for the moment the
        // countdown ends.
        if (mLightSensor != null)
        {
            mSensorManager
                    .registerListener(this, mLightSensor,
                            SensorManager.SENSOR_DELAY_FASTEST);
        }

        // Built again on each resume from remainingTime, because onPause stops the previous one.
        countDownTimer = new PreciseCountdown(remainingTime, countDownInterval)
        {
            @Override
            public void onTick(long timeLeft)
            {
                // Integer division by the interval, e.g. 2900 ms left shows 1.
                int secondsLeft = (int) (timeLeft / countDownInterval);

                // Posted through updateUi so the TextView is changed on the main thread whatever
                // thread runs onTick.
                updateUi(() -> txtCounter.setText(String.valueOf(secondsLeft)));

                // Saved so a pause and resume continues from here instead of starting again at
                // 4500 ms.
                remainingTime = timeLeft;

                Logger.d("time left => " + secondsLeft);
            }

            @Override
            public void onFinished()
            {
                mFrontLux = recentFrontLux;

                updateUi(() ->
                {
                    txtCounter.setText("0");
                    txtProgress.setText("Scanning Done : 3/3");
                    progressBar.setProgress(3);
                });


                // The torch shot starts only after the first photo is saved, so the two captures
                // don't overlap.
                fotoapparat
                        .takePicture()
                        .saveToFile(mFile)
                        .whenDone(unit -> takePhotoWithFlash());
            }
        };

        countDownTimer.start();
    }

    private void takePhotoWithFlash()
    {
        // Uses the torch if the camera supports it; otherwise flash stays off and the second photo
        // is taken without it.
        CameraConfiguration updatedConfiguration = CameraConfiguration.builder()
                .flash(firstAvailable(
                        torch(),
                        off()
                ))
                .build();
        fotoapparat.updateConfiguration(updatedConfiguration);

        fotoapparat
                .takePicture()
                .saveToFile(mFileFlash)
                .whenDone(unit -> returnResult());

    }

    public void returnResult()
    {
        fotoapparat.stop();

        Logger.d("front => " + mFrontLux);
        Logger.d("back => " + mBackLux);
        Logger.d("high res img => " + mFile.getAbsolutePath());
        Logger.d("high res flash => " + mFileFlash.getAbsolutePath());

        Intent intent = new Intent();

        intent.putExtra(EXTRA_IMG_PATH, mFile.getAbsolutePath());
        intent.putExtra(EXTRA_IMG_FLASH_PATH, mFileFlash.getAbsolutePath());

        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putLong("remainingTime", remainingTime);
        countDownTimer.stop();
    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // The camera runs from onStart to onStop, while the countdown that triggers capture is
        // created later, in onResume.
        fotoapparat.start();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        // dispose follows stop, so this countdown is not reused and onResume creates a new one.
        countDownTimer.stop();
        countDownTimer.dispose();
        fotoapparat.stop();
    }

    @Override
    protected void onPause()
    {
        super.onPause();

        // Matches the registration in onResume, so no light events arrive while paused. The
        // countdown stops too, as onResume builds a new one.
        mSensorManager.unregisterListener(this);
        countDownTimer.stop();
    }

    private void updateUi(UiUpdate handler)
    {
        // Posts to the main looper so view changes work from any calling thread; the change runs
        // later, not before updateUi returns.
        new Handler(Looper.getMainLooper()).post(() ->
        {
            handler.update();
        });
    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        // For a light sensor, values[0] is the ambient light level in lux; only the latest value
        // is kept.
        recentFrontLux = event.values[0];
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {
        // do nothing
    }

    /**
     * Estimates light from a saved photo's EXIF data as the f-number squared times 300, divided by
     * exposure time times ISO, e.g. f/2, 0.01 s and ISO 100 give 4 × 300 / 1 = 1200.
     */
    public double getBackLux(File imgFile)
    {
        double lux = 0;

        try
        {
            ExifInterface ei = new ExifInterface(imgFile.getAbsolutePath());

            Logger.d("exif obj =>" + ei);

            String fNumber = ei.getAttribute(TAG_F_NUMBER);
            String exposuretime = ei.getAttribute(TAG_EXPOSURE_TIME);
            String isoSpeed = ei.getAttribute(TAG_ISO_SPEED_RATINGS);

            Logger.d("aperture value => " + ei.getAttributeDouble(TAG_APERTURE_VALUE, 1.1));
            Logger.d("fNumber => " + fNumber);
            Logger.d("exposuretime => " + exposuretime);
            Logger.d("isoSpeed => " + isoSpeed);

            Logger.d("lux => " + lux);

            // A missing tag makes parseDouble throw, and the last catch then lets 0 be returned; a
            // zero exposure or ISO gives Infinity instead.
            lux = ( (Math.pow(Double.parseDouble(fNumber), 2) * 300.0) / (Double.parseDouble(exposuretime) * Double.parseDouble(isoSpeed)) );

            Logger.d("exif fNumber => " + fNumber);
            Logger.d("exif exposuretime => " + exposuretime);
            Logger.d("exif isoSpeed => " + isoSpeed);
            Logger.d("exif lux => " + lux);

        } catch (FileNotFoundException e)
        {
            e.printStackTrace();
        } catch (IOException e)
        {
            e.printStackTrace();
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return lux;
    }

    @Override
    protected void attachBaseContext(Context base)
    {
        // Wraps the base context with LocaleHelper so this screen's resources resolve through it.
        super.attachBaseContext(LocaleHelper.onAttach(base));
    }

    /**
     * A UI change that updateUi runs on the main thread.
     */
    interface UiUpdate
    {
        void update();
    }
}
