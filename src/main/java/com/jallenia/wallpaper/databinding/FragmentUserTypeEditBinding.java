/*
 * Holds final references to two EditText fields and a RelativeLayout submit area, supplied once by
 * a subclass. The two EditTexts share a type, so their argument order must match the slots the
 * subclass reads.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

public abstract class FragmentUserTypeEditBinding extends PlainBinding {
  public final EditText userNameEdit;
  public final EditText userSignEdit;
  public final RelativeLayout rlUserSubmit;

  protected FragmentUserTypeEditBinding(Object _bindingComponent, View _root, EditText userNameEdit, EditText userSignEdit, RelativeLayout rlUserSubmit) {
    super(_bindingComponent, _root, 0);
    this.userNameEdit = userNameEdit;
    this.userSignEdit = userSignEdit;
    this.rlUserSubmit = rlUserSubmit;
  }
}
