/*
 * Forwards a dialog button click to the fragment's static onContinuePlay handler, passing the
 * fragment captured at creation plus the dialog and the clicked button index.
 */
package com.ixneren.dxkt.modules.player.ui;

final class ContinuePlayClickListener implements android.content.DialogInterface.OnClickListener {

  private final SectionMediaPlayFragment fragment;

  private ContinuePlayClickListener(SectionMediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(android.content.DialogInterface dialogInterface, int i) {
    SectionMediaPlayFragment.onContinuePlay(fragment, dialogInterface, i);
  }

  /**
   * Returns a new listener on every call, each holding its own reference to the given fragment.
   */
  public static android.content.DialogInterface.OnClickListener lambdaFactory$(
      SectionMediaPlayFragment fragment) {
    return new ContinuePlayClickListener(fragment);
  }
}
