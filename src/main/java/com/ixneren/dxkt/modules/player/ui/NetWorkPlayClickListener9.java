package com.ixneren.dxkt.modules.player.ui;

import android.content.DialogInterface;

final class NetWorkPlayClickListener9 implements DialogInterface.OnClickListener {
  private final MediaPlayFragment fragment;

  private NetWorkPlayClickListener9(MediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  public static DialogInterface.OnClickListener create(MediaPlayFragment fragment) {
    return new NetWorkPlayClickListener9(fragment);
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    MediaPlayFragment._lambda$netWorkPlay$9(fragment, arg0, arg1);
  }
}
