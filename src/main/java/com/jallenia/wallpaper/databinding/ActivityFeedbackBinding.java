/*
 * Holds the feedback screen's text input and submit label as public final fields, which a subclass
 * constructor assigns once from views it has already found.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityFeedbackBinding extends PlainBinding {
  public final EditText feedbackEdit;
  public final TextView submitText;

  protected ActivityFeedbackBinding(Object _bindingComponent, View _root, EditText feedbackEdit, TextView submitText) {
    super(_bindingComponent, _root, 0);
    this.feedbackEdit = feedbackEdit;
    this.submitText = submitText;
  }
}
