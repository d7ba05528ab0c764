/*
 * Part of the host stand-in: the settings of a run. Points the app at the server stand-ins
 * ("valyou.server") and the camera stand-ins at their pictures ("stubs.camera.back",
 * "stubs.camera.front").
 */
package stubs;

import stubs.server.StubServers;

public final class StandIns {

    public static final String PICTURES = "stubs/data/pictures/";

    private static StubServers servers;

    private StandIns() {
    }

    /**
     * The server stand-ins of this run, started on first use; the app is pointed at them.
     */
    public static StubServers servers() {
        if (servers == null) {
            try {
                servers = StubServers.start();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }
        System.setProperty("valyou.server", servers.address());
        return servers;
    }

    /**
     * The pictures the back and front cameras see (file names in stubs/data/pictures), or null.
     */
    public static void cameras(String back, String front) {
        set(CameraLens.BACK, back);
        set(CameraLens.FRONT, front);
    }

    private static void set(String lens, String picture) {
        if (picture == null) System.clearProperty(lens);
        else System.setProperty(lens, PICTURES + picture);
    }
}
