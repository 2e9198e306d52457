// Stand-in for the Gensee live-class SDK (not served by any registry here): replay speeds.
package com.gensee.media;

public enum PlaySpeed {
    SPEED_NORMAL(1f), SPEED_125(1.25f), SPEED_150(1.5f), SPEED_200(2f), SPEED_300(3f);

    private final float rate;

    PlaySpeed(float rate) {
        this.rate = rate;
    }

    public float getRate() {
        return rate;
    }
}
