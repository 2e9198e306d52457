/*
 * Binds TakePhotoActivity's ivPhoto and tvSearch fields and sends taps on the photo button, the
 * album text and tvSearch to onclick through debouncing listeners. The three clicked views are
 * kept so unbind can detach their listeners. After unbind the binding holds nothing, and a second
 * unbind throws.
 */
package com.ixneren.dxkt.modules.discovery.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class TakePhotoActivity_ViewBinding<T extends TakePhotoActivity> implements Unbinder {
  protected T target;

  private View viewTakePhoto;

  private View viewAlbum;

  private View viewSearch;

  @UiThread
  public TakePhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException naming the field if the layout lacks the view or it has the
    // wrong type.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_take_photo, "method 'onclick'");
    viewTakePhoto = view;
    // The debouncing listener drops taps that arrive right after one it has just taken, so a quick
    // double tap does not start two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onclick'");
    viewAlbum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // tv_search is both a field and a click source, so it is looked up once and then cast into the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onclick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivPhoto = null;
    target.tvSearch = null;

    // Removing each listener before nulling the view stops those views from still referring to the
    // activity.
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewAlbum.setOnClickListener(null);
    viewAlbum = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;

    this.target = null;
  }
}
