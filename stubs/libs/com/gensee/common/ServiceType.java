// Stand-in for the Gensee live-class SDK (not served by any registry here).
package com.gensee.common;

public enum ServiceType {
    WEBCAST, MEETING, TRAINING
}
