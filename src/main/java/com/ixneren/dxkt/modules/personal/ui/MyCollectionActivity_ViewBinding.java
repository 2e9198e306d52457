/*
 * Finds MyCollectionActivity's radio group, its two radio buttons and its RecyclerView in the
 * source view and assigns them to the activity's fields. No listeners are attached here; the
 * activity registers its own. unbind() clears the four fields and then target, and a repeated call
 * throws.
 */
package com.ixneren.dxkt.modules.personal.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.doxue.R;

public class MyCollectionActivity_ViewBinding<T extends MyCollectionActivity> implements Unbinder {
  protected T target;

  /**
   * Each findRequiredViewAsType throws if the id is missing or the view has another class, so a
   * bad layout fails at bind time.
   */
  @UiThread
  public MyCollectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.rgCollection = Utils.findRequiredViewAsType(source, R.id.rg_collection, "field 'rgCollection'", RadioGroup.class);
    target.rbCourse = Utils.findRequiredViewAsType(source, R.id.rb_course, "field 'rbCourse'", RadioButton.class);
    target.rbKnowledge = Utils.findRequiredViewAsType(source, R.id.rb_knowledge, "field 'rbKnowledge'", RadioButton.class);
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rgCollection = null;
    target.rbCourse = null;
    target.rbKnowledge = null;
    target.recycleview = null;

    this.target = null;
  }
}
