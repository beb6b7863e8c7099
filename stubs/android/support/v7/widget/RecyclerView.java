// Stand-in for the support library's RecyclerView (android.support.v7.widget), written for this project.
// A vertical LinearLayout that creates, binds and adds one holder per adapter item, and again on every
// notifyDataSetChanged (mObservable.notifyChanged()).
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Unlike the library widget, a ViewGroup that recycles holders through its layout manager, this
 * stub is a vertical LinearLayout that creates a fresh holder for every item on every rebuild.
 */
public class RecyclerView extends LinearLayout {

    public abstract static class LayoutManager {
    }

    public static class ItemAnimator {
        public long mRemoveDuration = 120;
    }

    /** Adapter observable; notifyChanged rebuilds every RecyclerView showing the adapter. */
    public static class AdapterDataObservable extends android.database.Observable<RecyclerView> {
        public void notifyChanged() {
            for (RecyclerView recyclerView : mObservers) {
                recyclerView.rebuild();
            }
        }
    }

    public abstract static class Adapter {
        public final AdapterDataObservable mObservable = new AdapterDataObservable();

        public abstract int getItemCount();

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    private final ItemAnimator itemAnimator = new ItemAnimator();
    private LayoutManager layoutManager;
    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // only an optimisation hint in the real widget
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.mObservable.unregisterObserver(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.mObservable.registerObserver(this);
        }
        rebuild();
    }

    public ItemAnimator getItemAnimator() {
        return itemAnimator;
    }

    private void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        for (int position = 0; position < adapter.getItemCount(); position++) {
            // The view type is always 0 here, whereas the library asks the adapter's
            // getItemViewType for each position.
            ViewHolder holder = adapter.onCreateViewHolder(this, 0);
            adapter.onBindViewHolder(holder, position);
            addView(holder.itemView);
        }
    }
}
