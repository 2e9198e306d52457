package com.ixneren.dxkt.modules.player.ui;

final class SectionMediaPlayFragment$$Lambda$6 implements android.content.DialogInterface.OnClickListener {

  private final SectionMediaPlayFragment fragment;

  private SectionMediaPlayFragment$$Lambda$6(SectionMediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.content.DialogInterface dialogInterface, int i) {
    SectionMediaPlayFragment._lambda$netWorkPlay$5(fragment, dialogInterface, i);
  }

  public static android.content.DialogInterface.OnClickListener lambdaFactory$(
      SectionMediaPlayFragment fragment) {
    return new SectionMediaPlayFragment$$Lambda$6(fragment);
  }
}
