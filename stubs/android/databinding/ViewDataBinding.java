// Stand-in for the data-binding runtime: the base of the generated *Binding classes. It finds the
// views of a layout (by "binding_N" tags, by id, and included layouts), keeps the binding on its
// root view, runs executeBindings on the main thread when a binding asks for a rebind, and
// listens to the Observable values a binding registers.
package android.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;

public abstract class ViewDataBinding extends BaseObservable {
    private static final String BINDING_TAG_PREFIX = "binding_";
    private static final String LAYOUT_TAG_PREFIX = "layout/";
    private static final Handler UI_HANDLER = new Handler(Looper.getMainLooper());

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private final FieldListener[] mFieldListeners;
    private ViewDataBinding mContainingBinding;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;
    private boolean mIsExecuting;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
        mFieldListeners = new FieldListener[localFieldCount];
    }

    public View getRoot() {
        return mRoot;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public abstract boolean setVariable(int variableId, Object value);

    public abstract boolean hasPendingBindings();

    public abstract void invalidateAll();

    protected abstract void executeBindings();

    /** Called when a registered Observable changes; true means the binding must run again. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    /** Runs the pending bindings now; an included binding lets its containing binding do it. */
    public void executePendingBindings() {
        if (mContainingBinding == null) {
            executeBindingsInternal();
        } else {
            mContainingBinding.executePendingBindings();
        }
    }

    private void executeBindingsInternal() {
        if (mIsExecuting) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecuting = true;
        try {
            executeBindings();
        } finally {
            mIsExecuting = false;
        }
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executeBindingsInternal();
    }

    /** Schedules one executePendingBindings on the main thread; repeated calls before it runs add nothing. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        UI_HANDLER.post(mRebindRunnable);
    }

    protected void setRootTag(View view) {
        view.setTag(com.android.databinding.library.R.id.dataBinding, this);
    }

    /** Makes an included binding hand its rebinds to this one. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    static ViewDataBinding getBinding(View view) {
        if (view == null) {
            return null;
        }
        Object binding = view.getTag(com.android.databinding.library.R.id.dataBinding);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    protected static ViewDataBinding bind(DataBindingComponent bindingComponent, View view, int layoutId) {
        return DataBindingUtil.bind(bindingComponent, view, layoutId);
    }

    /**
     * Listens to the given Observable under the local field id, replacing what was registered
     * there before; null only unregisters. Returns true if the registration changed.
     */
    protected boolean updateRegistration(int localFieldId, Observable observable) {
        FieldListener old = mFieldListeners[localFieldId];
        if (observable == null) {
            if (old == null) {
                return false;
            }
            old.unregister();
            mFieldListeners[localFieldId] = null;
            return true;
        }
        if (old != null) {
            if (old.mTarget == observable) {
                return false;
            }
            old.unregister();
        }
        FieldListener listener = new FieldListener(this, localFieldId, observable);
        mFieldListeners[localFieldId] = listener;
        observable.addOnPropertyChangedCallback(listener);
        return true;
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Holds a weak reference, so a long-lived Observable does not keep a binding alive. */
    private static class FieldListener extends Observable.OnPropertyChangedCallback {
        private final WeakReference<ViewDataBinding> mBinding;
        private final int mLocalFieldId;
        private final Observable mTarget;

        FieldListener(ViewDataBinding binding, int localFieldId, Observable target) {
            mBinding = new WeakReference<>(binding);
            mLocalFieldId = localFieldId;
            mTarget = target;
        }

        void unregister() {
            mTarget.removeOnPropertyChangedCallback(this);
        }

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ViewDataBinding binding = mBinding.get();
            if (binding == null) {
                unregister();
                return;
            }
            if (binding.mFieldListeners[mLocalFieldId] == this) {
                binding.handleFieldChange(mLocalFieldId, sender, propertyId);
            }
        }
    }

    /** The layouts included under a view: names, the slots their bindings go to, and their ids. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /**
     * Walks the view tree from root and returns the views (and the bindings of included layouts)
     * by slot: the root's "layout/name_N" tag gives slot N, "binding_N" tags give slot N, views
     * listed in viewsWithIds go to their slot by id.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
                                          IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view, Object[] bindings,
                                    IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            return; // the root of a layout bound on its own
        }
        int index = -1;
        Object tag = view.getTag();
        if (tag instanceof String) {
            String tagText = (String) tag;
            if (isRoot && tagText.startsWith(LAYOUT_TAG_PREFIX)) {
                index = parseIndex(tagText, tagText.lastIndexOf('_') + 1);
            } else if (tagText.startsWith(BINDING_TAG_PREFIX)) {
                index = parseIndex(tagText, BINDING_TAG_PREFIX.length());
            }
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        String[] includedNames = null;
        if (includes != null && index >= 0 && index < includes.layouts.length) {
            includedNames = includes.layouts[index];
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = includedNames == null ? -1 : findInclude(child, includedNames);
            if (include >= 0) {
                int slot = includes.indexes[index][include];
                if (bindings[slot] == null) {
                    bindings[slot] = DataBindingUtil.bind(bindingComponent, child, includes.layoutIds[index][include]);
                }
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The position in names of the layout whose root child is ("layout/name_N" tag), or -1. */
    private static int findInclude(View child, String[] names) {
        Object tag = child.getTag();
        if (!(tag instanceof String) || !((String) tag).startsWith(LAYOUT_TAG_PREFIX)) {
            return -1;
        }
        String tagText = (String) tag;
        int end = tagText.lastIndexOf('_');
        if (end < LAYOUT_TAG_PREFIX.length()) {
            return -1;
        }
        String name = tagText.substring(LAYOUT_TAG_PREFIX.length(), end);
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static int parseIndex(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException | IndexOutOfBoundsException e) {
            return -1;
        }
    }
}
