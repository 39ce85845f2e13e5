/*
 * Gives the loan result screen a binding type that declares no view fields.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;

public abstract class ActivityLoanResultBinding extends PlainBinding {

  protected ActivityLoanResultBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
