/*
 * Part of the camera stand-ins (io.fotoapparat, com.cytalin.camerasdk, the liveness SDK): what
 * the device's lenses "see" is the picture file that a setting names, "stubs.camera.back" for the
 * back camera and "stubs.camera.front" for the front camera.
 */
package stubs;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class CameraLens {

    public static final String BACK = "stubs.camera.back";
    public static final String FRONT = "stubs.camera.front";

    private CameraLens() {
    }

    /**
     * The JPEG or PNG bytes the lens sees, or null when no readable picture is set: the camera
     * fails then.
     */
    public static byte[] capture(String lens) {
        String path = System.getProperty(lens);
        if (path == null || !new File(path).isFile()) return null;
        try {
            return Files.readAllBytes(new File(path).toPath());
        } catch (IOException e) {
            return null;
        }
    }
}
