// Stand-in for the CC (bokecc) video SDK's local DRM proxy (not served by any registry here): the stand-in
// player needs no decrypted stream, so it only keeps whether it runs and hands out its port number.
package com.bokecc.sdk.mobile.drm;

public class DRMServer {

    private static final int PORT = 18888;

    private boolean running;

    public void start() {
        running = true;
    }

    public void stop() {
        running = false;
    }

    public int getPort() {
        return running ? PORT : 0;
    }

    public void reset() {
    }

    public void disconnectCurrentStream() {
    }
}
