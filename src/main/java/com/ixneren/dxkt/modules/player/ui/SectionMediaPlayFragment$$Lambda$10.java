package com.ixneren.dxkt.modules.player.ui;

final class SectionMediaPlayFragment$$Lambda$10 implements android.content.DialogInterface.OnClickListener {

  private final SectionMediaPlayFragment fragment;

  private SectionMediaPlayFragment$$Lambda$10(SectionMediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.content.DialogInterface dialogInterface, int i) {
    SectionMediaPlayFragment._lambda$netWorkPlay$9(fragment, dialogInterface, i);
  }

  public static android.content.DialogInterface.OnClickListener lambdaFactory$(
      SectionMediaPlayFragment fragment) {
    return new SectionMediaPlayFragment$$Lambda$10(fragment);
  }
}
