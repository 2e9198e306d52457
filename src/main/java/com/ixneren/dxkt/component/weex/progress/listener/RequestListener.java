/*
 * Callback that reports progress as bytes handled so far against the content length, with a
 * completion flag.
 */
package com.ixneren.dxkt.component.weex.progress.listener;

public interface RequestListener {
  void onRequest(long contentLength, long bytesReaded, boolean done);
}
