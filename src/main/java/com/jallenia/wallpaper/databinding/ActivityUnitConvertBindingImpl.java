/*
 * Concrete binding for the unit conversion layout. The public constructor asks mapBindings for 28
 * slots, with the root at 0 and the 27 ids of sViewsWithIds at 1 to 27, and the private
 * constructor casts them into the 27 fields of ActivityUnitConvertBinding in that class's
 * parameter order. No variables or observed fields exist, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear mDirtyFlags, each under the instance lock.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.ad.R;

public class ActivityUnitConvertBindingImpl extends ActivityUnitConvertBinding {

    /**
     * No include tags are mapped, so no nested binding objects are created.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // title_bar resolves through com.jallenia.ad.R; all other ids are qualified with
        // com.cscc.livewallpaper.R. The three groups sit in slots 2, 12 and 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.ll_length, 2);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_mm, 3);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_m, 4);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_lm, 5);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_dm, 6);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_cm, 7);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_lkm, 8);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_c, 9);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_f, 10);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_l, 11);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.ll_temp, 12);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_ssd, 13);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_hsd, 14);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_ksd, 15);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_lsd, 16);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_lsds, 17);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.ll_times, 18);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_time_s, 19);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_time_m, 20);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_time_h, 21);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_time_t, 22);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_time_z, 23);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_time_n, 24);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_time_hm, 25);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_time_wm, 26);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_time_pm, 27);
    }
    /**
     * Root ConstraintLayout taken from slot 0.
     */
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityUnitConvertBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 covers the root plus slots 1 to 27; adding an id to sViewsWithIds needs this count
        // raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityUnitConvertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: celsiusEditText gets slot
        // 9 (et_c), fahrenheitEditText slot 10 (et_f), meterEditText slot 4 (et_m) and
        // millimeterEditText slot 3 (et_mm). Any view at these ids whose layout type is not
        // EditText fails the cast.
        super(bindingComponent, root, 0
            , (EditText) bindings[9]
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (EditText) bindings[10]
            , (EditText) bindings[14]
            , (EditText) bindings[15]
            , (EditText) bindings[11]
            , (EditText) bindings[8]
            , (EditText) bindings[5]
            , (EditText) bindings[16]
            , (EditText) bindings[17]
            , (EditText) bindings[4]
            , (EditText) bindings[3]
            , (EditText) bindings[13]
            , (EditText) bindings[21]
            , (EditText) bindings[25]
            , (EditText) bindings[20]
            , (EditText) bindings[24]
            , (EditText) bindings[27]
            , (EditText) bindings[19]
            , (EditText) bindings[22]
            , (EditText) bindings[26]
            , (EditText) bindings[23]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[18]
            , (View) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the root tag precedes setRootTag, which ties the root view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flags from all ones to 0x1 and requests the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because no variable or field has its own flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so the
        // 64-bit value is never seen half-written.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any id while storing nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a change is never handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags; no views are written during a pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
