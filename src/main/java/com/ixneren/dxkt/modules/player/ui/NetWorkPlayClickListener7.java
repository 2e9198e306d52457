package com.ixneren.dxkt.modules.player.ui;

import android.content.DialogInterface;

final class NetWorkPlayClickListener7 implements DialogInterface.OnClickListener {
  private final MediaPlayFragment fragment;

  private NetWorkPlayClickListener7(MediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(MediaPlayFragment fragment) {
    return new NetWorkPlayClickListener7(fragment);
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    MediaPlayFragment._lambda$netWorkPlay$7(fragment, arg0, arg1);
  }
}
