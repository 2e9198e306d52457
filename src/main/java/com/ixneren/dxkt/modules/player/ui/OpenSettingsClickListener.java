/*
 * Forwards a dialog button click to the fragment's static onOpenSettings handler, passing the
 * fragment captured at creation along with the dialog and the clicked button index.
 */
package com.ixneren.dxkt.modules.player.ui;

final class OpenSettingsClickListener implements android.content.DialogInterface.OnClickListener {

  private final SectionMediaPlayFragment fragment;

  private OpenSettingsClickListener(SectionMediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.content.DialogInterface dialogInterface, int i) {
    SectionMediaPlayFragment.onOpenSettings(fragment, dialogInterface, i);
  }

  /**
   * Returns a new listener on every call, each bound to the given fragment.
   */
  public static android.content.DialogInterface.OnClickListener lambdaFactory$(
      SectionMediaPlayFragment fragment) {
    return new OpenSettingsClickListener(fragment);
  }
}
