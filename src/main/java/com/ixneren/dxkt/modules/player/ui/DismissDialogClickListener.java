/*
 * A single shared, stateless DialogInterface.OnClickListener. It passes each click's dialog and
 * button index to SectionMediaPlayFragment.dismissDialog. lambdaFactory$ always returns that same
 * instance.
 */
package com.ixneren.dxkt.modules.player.ui;

final class DismissDialogClickListener implements android.content.DialogInterface.OnClickListener {

  private static final DismissDialogClickListener instance = new DismissDialogClickListener();

  private DismissDialogClickListener() {
  }

  @Override
  public void onClick(android.content.DialogInterface dialogInterface, int i) {
    SectionMediaPlayFragment.dismissDialog(dialogInterface, i);
  }

  public static android.content.DialogInterface.OnClickListener lambdaFactory$() {
    return instance;
  }
}
