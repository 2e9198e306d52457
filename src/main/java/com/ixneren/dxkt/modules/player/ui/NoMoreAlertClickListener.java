/*
 * Forwards a dialog button click to the fragment's static onNoMoreAlert handler, passing the
 * fragment captured at creation plus the dialog and the button index.
 */
package com.ixneren.dxkt.modules.player.ui;

final class NoMoreAlertClickListener implements android.content.DialogInterface.OnClickListener {

  private final SectionMediaPlayFragment fragment;

  private NoMoreAlertClickListener(SectionMediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.content.DialogInterface dialogInterface, int i) {
    SectionMediaPlayFragment.onNoMoreAlert(fragment, dialogInterface, i);
  }

  /**
   * Returns a new listener on every call, each bound to the given fragment.
   */
  public static android.content.DialogInterface.OnClickListener lambdaFactory$(
      SectionMediaPlayFragment fragment) {
    return new NoMoreAlertClickListener(fragment);
  }
}
