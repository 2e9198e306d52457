/*
 * Forwards a dialog button click to the fragment's static onCancelPlay handler, passing the
 * fragment captured at creation along with the dialog and the button index it received.
 */
package com.ixneren.dxkt.modules.player.ui;

final class CancelPlayClickListener implements android.content.DialogInterface.OnClickListener {

  private final SectionMediaPlayFragment fragment;

  private CancelPlayClickListener(SectionMediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.content.DialogInterface dialogInterface, int i) {
    SectionMediaPlayFragment.onCancelPlay(fragment, dialogInterface, i);
  }

  /**
   * Each call builds a new listener bound to the given fragment; nothing is cached or shared.
   */
  public static android.content.DialogInterface.OnClickListener lambdaFactory$(
      SectionMediaPlayFragment fragment) {
    return new CancelPlayClickListener(fragment);
  }
}
