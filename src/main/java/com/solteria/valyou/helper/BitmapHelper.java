package com.solteria.valyou.helper;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.solteria.valyou.domain.remote.RestProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * Reading, writing and encoding pictures. Files are written as JPEG.
 */
public class BitmapHelper {

    private static final int DEFAULT_QUALITY = 100;
    private static final int COMPRESS_QUALITY = 70;
    private static final String FLAG_URL = "https://api.example/app/flags/";

    /**
     * Null for a null path or a file that does not decode.
     */
    @Nullable
    public static Bitmap getBitmap(@Nullable String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public static String saveBitmap(Bitmap bitmap, File file) {
        return saveBitmap(bitmap, file, DEFAULT_QUALITY);
    }

    /**
     * Writes the bitmap into the file and returns the file's path; null for a null bitmap.
     */
    @Nullable
    public static String saveBitmap(@Nullable Bitmap bitmap, File file, int quality) {
        if (bitmap == null) return null;
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            throw new IllegalStateException("Failed to save " + file, e);
        }
        return file.getAbsolutePath();
    }

    /**
     * The file's bytes as base64 text; null for a null path or a file that cannot be read.
     */
    @Nullable
    public static String fileToBase64(@Nullable String path) {
        if (path == null) return null;
        try {
            return Base64.encodeToString(Files.readAllBytes(new File(path).toPath()), Base64.NO_WRAP);
        } catch (IOException e) {
            return null;
        }
    }

    @Nullable
    public static Bitmap fromBase64(String base64) {
        byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    /**
     * Re-saves the picture in place at a lower JPEG quality.
     */
    public static void compressBitmap(String path) {
        Bitmap bitmap = getBitmap(path);
        if (bitmap != null) {
            saveBitmap(bitmap, new File(path), COMPRESS_QUALITY);
        }
    }

    /**
     * Shows the flag of the country, fetched from the server in the background.
     */
    public static void loadImgFromBackend(String countryCode, ImageView imageView) {
        String url = RestProvider.url(FLAG_URL + countryCode + ".png");
        Observable.fromCallable(() -> {
            try (InputStream in = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(in);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageView::setImageBitmap, throwable -> Logger.e("flag => " + throwable));
    }

    /**
     * Downloads the picture at url into the file.
     */
    public static void savedBitmapFromBackend(String url, File file) {
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Logger.e("download failed => " + e);
        }
    }

    /**
     * Decodes the file in the background and shows it; the progress bar shows meanwhile.
     */
    public static void setImageView(String path, ImageView imageView, ProgressBar progressBar) {
        progressBar.setVisibility(View.VISIBLE);
        Observable.fromCallable(() -> BitmapFactory.decodeFile(path))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    progressBar.setVisibility(View.GONE);
                    imageView.setImageBitmap(bitmap);
                }, throwable -> progressBar.setVisibility(View.GONE));
    }

    /**
     * Opens the picture in the device's image viewer through the app's FileProvider.
     */
    public static void openImageInDefaultImageViewer(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, "com.solteria.valyou.onboarding", new File(path));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
