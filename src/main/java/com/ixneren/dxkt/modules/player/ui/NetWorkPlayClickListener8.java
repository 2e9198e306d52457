package com.ixneren.dxkt.modules.player.ui;

import android.content.DialogInterface;

final class NetWorkPlayClickListener8 implements DialogInterface.OnClickListener {
  private NetWorkPlayClickListener8() {
  }

  private static final NetWorkPlayClickListener8 instance = new NetWorkPlayClickListener8();

  public static DialogInterface.OnClickListener create() {
    return NetWorkPlayClickListener8.instance ;
  }

  @Override
  public void onClick(DialogInterface arg0, int arg1) {
    MediaPlayFragment._lambda$netWorkPlay$8( arg0,  arg1);
  }
}
