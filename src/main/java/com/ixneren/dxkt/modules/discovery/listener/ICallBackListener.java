package com.ixneren.dxkt.modules.discovery.listener;

/**
 * description: 回调结果 点击某一项 回结果
 */
public interface ICallBackListener {
    /**
     * Passes only the index. The implementer must look it up in the same list the caller used.
     */
    void onItemClick(int position);
}
