/*
 * Declares typed handles for the unit conversion screen: 23 EditText fields, three LinearLayout
 * sections and a title bar, all final and set once by the constructor.
 * ActivityUnitConvertBindingImpl supplies each one from a fixed slot of its mapped array. Because
 * the parameter order here differs from the slot order there, the two argument lists must be kept
 * aligned when either changes.
 */
package com.jallenia.wallpaper.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityUnitConvertBinding extends ViewDataBinding {
  /**
   * Filled from slot 9, the et_c id.
   */
  @NonNull
  public final EditText celsiusEditText;

  @NonNull
  public final EditText centimeterEditText;

  @NonNull
  public final EditText decimeterEditText;

  @NonNull
  public final EditText fahrenheitEditText;

  /**
   * hsdEditText comes from slot 14 (et_hsd) and kelvinEditText below from slot 15 (et_ksd).
   */
  @NonNull
  public final EditText hsdEditText;

  @NonNull
  public final EditText kelvinEditText;

  @NonNull
  public final EditText kilometerEditText;

  /**
   * Filled from slot 11, the et_l id.
   */
  @NonNull
  public final EditText literEditText;

  /**
   * Filled from slot 5, the et_lm id.
   */
  @NonNull
  public final EditText lightMinuteEditText;

  /**
   * lsdEditText and lsdsEditText come from slots 16 and 17, and ssdEditText below from slot 13.
   */
  @NonNull
  public final EditText lsdEditText;

  @NonNull
  public final EditText lsdsEditText;

  @NonNull
  public final EditText meterEditText;

  @NonNull
  public final EditText millimeterEditText;

  @NonNull
  public final EditText ssdEditText;

  /**
   * The time fields take slots 19 to 27: hour from 21 (et_time_h), hourMinute 25, minute 20,
   * nanosecond 24, picosecond 27, second 19, tick 22, weekMonth 26 and zone 23.
   */
  @NonNull
  public final EditText hourEditText;

  @NonNull
  public final EditText hourMinuteEditText;

  @NonNull
  public final EditText minuteEditText;

  @NonNull
  public final EditText nanosecondEditText;

  @NonNull
  public final EditText picosecondEditText;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final EditText tickEditText;

  @NonNull
  public final EditText weekMonthEditText;

  @NonNull
  public final EditText zoneEditText;

  /**
   * The three section layouts come from slots 2 (ll_length), 12 (ll_temp) and 18 (ll_times).
   */
  @NonNull
  public final LinearLayout lengthLayout;

  @NonNull
  public final LinearLayout temperatureLayout;

  @NonNull
  public final LinearLayout timeLayout;

  /**
   * A plain View from slot 1, the title_bar id in com.jallenia.ad.R.
   */
  @NonNull
  public final View titleBar;

  protected ActivityUnitConvertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText celsiusEditText, EditText centimeterEditText, EditText decimeterEditText,
      EditText fahrenheitEditText, EditText hsdEditText, EditText kelvinEditText,
      EditText kilometerEditText, EditText literEditText, EditText lightMinuteEditText,
      EditText lsdEditText, EditText lsdsEditText, EditText meterEditText,
      EditText millimeterEditText, EditText ssdEditText, EditText hourEditText,
      EditText hourMinuteEditText, EditText minuteEditText, EditText nanosecondEditText,
      EditText picosecondEditText, EditText secondEditText, EditText tickEditText,
      EditText weekMonthEditText, EditText zoneEditText, LinearLayout lengthLayout,
      LinearLayout temperatureLayout, LinearLayout timeLayout, View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.celsiusEditText = celsiusEditText;
    this.centimeterEditText = centimeterEditText;
    this.decimeterEditText = decimeterEditText;
    this.fahrenheitEditText = fahrenheitEditText;
    this.hsdEditText = hsdEditText;
    this.kelvinEditText = kelvinEditText;
    this.kilometerEditText = kilometerEditText;
    this.literEditText = literEditText;
    this.lightMinuteEditText = lightMinuteEditText;
    this.lsdEditText = lsdEditText;
    this.lsdsEditText = lsdsEditText;
    this.meterEditText = meterEditText;
    this.millimeterEditText = millimeterEditText;
    this.ssdEditText = ssdEditText;
    this.hourEditText = hourEditText;
    this.hourMinuteEditText = hourMinuteEditText;
    this.minuteEditText = minuteEditText;
    this.nanosecondEditText = nanosecondEditText;
    this.picosecondEditText = picosecondEditText;
    this.secondEditText = secondEditText;
    this.tickEditText = tickEditText;
    this.weekMonthEditText = weekMonthEditText;
    this.zoneEditText = zoneEditText;
    this.lengthLayout = lengthLayout;
    this.temperatureLayout = temperatureLayout;
    this.timeLayout = timeLayout;
    this.titleBar = titleBar;
  }
}
