// Stand-in for the Gensee live-class SDK (not served by any registry here): one recording in the download list.
package com.gensee.download;

public class VodDownLoadEntity {

    private final String downLoadId;
    private volatile int nStatus = VodDownLoadStatus.WAIT.getStatus();
    private volatile int nPercent;

    public VodDownLoadEntity(String downLoadId) {
        this.downLoadId = downLoadId;
    }

    public String getDownLoadId() {
        return downLoadId;
    }

    public int getnStatus() {
        return nStatus;
    }

    void setnStatus(int status) {
        nStatus = status;
    }

    public int getnPercent() {
        return nPercent;
    }

    void setnPercent(int percent) {
        nPercent = percent;
    }
}
