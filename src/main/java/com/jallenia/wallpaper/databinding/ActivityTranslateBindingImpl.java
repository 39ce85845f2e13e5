/*
 * Turns the inflated translate layout into a nine-slot array through mapBindings and
 * sViewsWithIds, then casts slots 1 to 8 into the fields of ActivityTranslateBinding and keeps
 * slot 0 as the root. With no variables and no observed fields, the binding cycle reduces to
 * setting and clearing mDirtyFlags under the instance lock.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.jallenia.ad.R;

public class ActivityTranslateBindingImpl extends ActivityTranslateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Unqualified R here is com.jallenia.ad.R, so title_bar resolves from that resource set, while
        // the other ids are qualified with com.cscc.livewallpaper.R. Slots run from 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.iv_translate_bg, 2);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.ll_input, 3);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.et_input, 4);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.tv_simplified, 5);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.tv_traditional, 6);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.tv_leetspeak, 7);
        sViewsWithIds.put(com.cscc.livewallpaper.R.id.tv_result, 8);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityTranslateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root at 0 and eight ids at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTranslateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: inputEditText is cast from slot 4 (et_input), backgroundImage from slot 2
        // (iv_translate_bg) and titleBar from slot 1; a view of another type at any of these ids
        // fails the cast.
        super(bindingComponent, root, 0
            , (EditText) bindings[4]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[3]
            , (View) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag links the root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True exactly while mDirtyFlags is nonzero, that is after invalidateAll and before
        // executeBindings runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so the pass only resets the flags to 0.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
