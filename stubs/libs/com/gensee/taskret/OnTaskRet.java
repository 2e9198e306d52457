// Stand-in for the Gensee live-class SDK (not served by any registry here).
package com.gensee.taskret;

public interface OnTaskRet {
    void onTaskRet(boolean ok, int id, String desc);
}
