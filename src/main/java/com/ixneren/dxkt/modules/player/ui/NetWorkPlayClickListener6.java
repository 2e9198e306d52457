package com.ixneren.dxkt.modules.player.ui;

import android.content.DialogInterface;

final class NetWorkPlayClickListener6 implements DialogInterface.OnClickListener {
  private final MediaPlayFragment fragment;

  private NetWorkPlayClickListener6(MediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(MediaPlayFragment fragment) {
    return new NetWorkPlayClickListener6(fragment);
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    MediaPlayFragment._lambda$netWorkPlay$6(fragment, arg0, arg1);
  }
}
