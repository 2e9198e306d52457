/*
 * Callback that reports progress as bytes written against the content length, with a completion
 * flag.
 */
package com.ixneren.dxkt.component.weex.progress.listener;

public interface ResponseListener {
  void onResponse(long contentLength, long bytesWritten, boolean done);
}
