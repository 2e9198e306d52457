package com.ixneren.dxkt.modules.player.ui;

final class NewRunnable0 implements Runnable {
  private final MediaPlayFragment fragment;

  private NewRunnable0(MediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(MediaPlayFragment fragment) {
    return new NewRunnable0(fragment);
  }

  @Override
  public void run() {
    MediaPlayFragment._lambda$new$0(fragment);
  }
}
