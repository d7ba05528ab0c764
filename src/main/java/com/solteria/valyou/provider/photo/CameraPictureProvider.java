/*
 * Starts the device camera from a fragment so the photo is written into a newly generated file,
 * exposed to the camera through a FileProvider URI. It returns that file's path, and the caller
 * reads the file once the activity result arrives with the same request code.
 */
package com.solteria.valyou.provider.photo;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.solteria.valyou.helper.FileHelper;
import com.solteria.valyou.helper.Logger;

import java.io.File;

import pub.devrel.easypermissions.AfterPermissionGranted;

public class CameraPictureProvider {
  private static final int PERMISSION_RC = 23;

  Fragment fragment;

  public static CameraPictureProvider newInstance(Fragment fragment){
    return new CameraPictureProvider(fragment);
  }

  private CameraPictureProvider(Fragment fragment) {
    this.fragment = fragment;
  }

  @AfterPermissionGranted(PERMISSION_RC)
  public String takePicture(int requestCode) {
    File file = FileHelper.generateFile();
    Logger.d("saved at => " + file);
    Uri imageUri = FileProvider.getUriForFile(fragment.getContext(),
      "com.solteria.valyou.onboarding", file);

    // Add the URI so the camera can store the image
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

    // If no activity handles the capture intent, nothing is started but the path is still
    // returned, so the file may not exist when the caller reads it.
    if (intent.resolveActivity(fragment.getContext().getPackageManager()) != null) {
      // Start the image capture intent to take photo
      fragment.startActivityForResult(intent, requestCode);
    }

    return file.getAbsolutePath();
  }


}
