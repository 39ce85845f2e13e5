/*
 * Concrete binding for the search layout. The public constructor maps the inflated view tree into
 * a 17-slot array keyed by sViewsWithIds, and the private constructor casts each slot into the
 * typed fields of ActivitySearchBinding. The layout declares no variables or observed fields, so
 * the rebind cycle only toggles mDirtyFlags: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set, each under the
 * instance lock.
 */
package com.jallenia.wallpaper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cscc.livewallpaper.R;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.tabs.TabLayout;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each layout id to its slot in the bindings array. Slot 0 is the root and has no
        // entry here. The tv_title and tv_search ids come from com.jallenia.ad.R, so those views must
        // keep ids from that resource set.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_search_bg, 1);
        sViewsWithIds.put(R.id.main_top, 2);
        sViewsWithIds.put(R.id.ll_top, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
        sViewsWithIds.put(R.id.llSearch, 5);
        sViewsWithIds.put(R.id.sv, 6);
        sViewsWithIds.put(R.id.ivSearchBack, 7);
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_title, 8);
        sViewsWithIds.put(com.jallenia.ad.R.id.tv_search, 9);
        sViewsWithIds.put(R.id.tv_tips, 10);
        sViewsWithIds.put(R.id.tv_delete, 11);
        sViewsWithIds.put(R.id.fl, 12);
        sViewsWithIds.put(R.id.group_history, 13);
        sViewsWithIds.put(R.id.tab_classify, 14);
        sViewsWithIds.put(R.id.fragment_video_smart, 15);
        sViewsWithIds.put(R.id.group_search_result, 16);
    }
    @NonNull
    private final FrameLayout mboundView0;

    /**
     * 17 is the array size: slot 0 for the root plus the ids mapped to slots 1 to 16.
     */
    public ActivitySearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must match the view types in the layout or construction fails with
     * ClassCastException; for example slot 8, tv_title, becomes titleTextView and slot 12, fl,
     * becomes flexboxLayout.
     */
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FlexboxLayout) bindings[12]
            , (ViewPager2) bindings[15]
            , (Group) bindings[13]
            , (Group) bindings[16]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[3]
            , (View) bindings[2]
            , (SearchView) bindings[6]
            , (TabLayout) bindings[14]
            , (ImageView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view, so
        // the root can later be resolved back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the dirty flags from their all-ones start to 0x1 and schedules the first bind.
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variable id and stores nothing, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * With no binding expressions, a pass only clears the flags, after which hasPendingBindings
     * returns false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
