package com.ixneren.dxkt.modules.player.ui;

final class NewRunnable1 implements Runnable {
  private final MediaPlayFragment fragment;

  private NewRunnable1(MediaPlayFragment fragment) {
    this.fragment = fragment;
  }

  public static Runnable create(MediaPlayFragment fragment) {
    return new NewRunnable1(fragment);
  }

  @Override
  public void run() {
    MediaPlayFragment._lambda$new$1(fragment);
  }
}
