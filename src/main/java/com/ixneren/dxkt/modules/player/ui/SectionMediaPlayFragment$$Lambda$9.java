package com.ixneren.dxkt.modules.player.ui;

final class SectionMediaPlayFragment$$Lambda$9 implements android.content.DialogInterface.OnClickListener {

  private static final SectionMediaPlayFragment$$Lambda$9 instance = new SectionMediaPlayFragment$$Lambda$9();

  private SectionMediaPlayFragment$$Lambda$9() {
  }

  @Override
  public void onClick(android.content.DialogInterface dialogInterface, int i) {
    SectionMediaPlayFragment._lambda$netWorkPlay$8(dialogInterface, i);
  }

  public static android.content.DialogInterface.OnClickListener lambdaFactory$() {
    return instance;
  }
}
