/*
 * Gives each layout binding here the ViewDataBinding hooks with no variables and no observed
 * fields. invalidateAll sets one dirty bit and requests a rebind, and executeBindings, when that
 * rebind runs, only clears the bits, so hasPendingBindings is true in between.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Base of the hand-kept bindings whose layouts declare no variables: nothing to rebind. */
public abstract class PlainBinding extends ViewDataBinding {
  /**
   * Starts with every bit set, so pending bindings are reported until the first invalidateAll or
   * executeBindings.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;

  protected PlainBinding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any variable id and stores nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
