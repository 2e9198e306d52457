package com.ixneren.dxkt.modules.player.ui;

import android.content.DialogInterface;

final class NetWorkPlayClickListener5 implements DialogInterface.OnClickListener {
  private final MediaPlayFragment fragment;

  private NetWorkPlayClickListener5(MediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(MediaPlayFragment fragment) {
    return new NetWorkPlayClickListener5(fragment);
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    MediaPlayFragment._lambda$netWorkPlay$5(fragment, arg0, arg1);
  }
}
