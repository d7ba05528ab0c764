package com.solteria.valyou.provider.photo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.solteria.valyou.helper.BitmapHelper;
import com.solteria.valyou.helper.FileHelper;
import com.solteria.valyou.helper.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class GalleryPictureProvider {

  private Fragment mFragment;

  private GalleryPictureProvider(Fragment fragment) {
    mFragment = fragment;
  }

  public static GalleryPictureProvider newInstance(Fragment fragment) {
    return new GalleryPictureProvider(fragment);
  }

  /**
   * Copies the picked image into a newly generated file and returns what saveBitmap returns.
   * Returns null when the URI cannot be opened or its content is not a picture. data must be
   * non-null.
   */
  @Nullable
  public String retrieveAndSavePicture(Intent data) {
    File file = FileHelper.generateFile();
    Logger.d("saved at => " + file);

    Uri uri = data.getData();
    Bitmap bitmap;

    try (InputStream imageInputStream = mFragment.getActivity()
        .getContentResolver().openInputStream(uri)) {
      // decodeStream returns null for content it cannot decode, and saveBitmap then returns null.
      bitmap = BitmapFactory.decodeStream(imageInputStream);

      return BitmapHelper.saveBitmap(bitmap, file);
    } catch (IOException e) {
      Toast.makeText(mFragment.getContext(), "File not found", Toast.LENGTH_SHORT).show();
      e.printStackTrace();
    }

    return null;
  }

  /**
   * The pick result arrives in the fragment's onActivityResult under requestCode. Pass that Intent
   * to retrieveAndSavePicture.
   */
  public void pickImage(int requestCode) {
    Intent intent = new Intent(Intent.ACTION_PICK,
      MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

    mFragment.startActivityForResult(intent, requestCode);
  }

}
