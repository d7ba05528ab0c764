/*
 * Stand-in for the Fotoapparat camera library (a device): a photo just taken, the bytes of the
 * picture that the lens sees (null when the camera failed).
 */
package io.fotoapparat.result;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class PhotoResult {

    private final byte[] jpeg;

    public PhotoResult(byte[] jpeg) {
        this.jpeg = jpeg;
    }

    /**
     * Writes the photo into the file; after a camera failure the file is left as it was.
     */
    public PendingResult<Void> saveToFile(File file) {
        if (jpeg == null) {
            Log.e("Fotoapparat", "camera failed: no picture");
        } else {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(jpeg);
            } catch (IOException e) {
                Log.e("Fotoapparat", "cannot save the photo", e);
            }
        }
        return new PendingResult<>(null);
    }
}
