// Stand-in for the support library's RecyclerView (android.support.v7.widget), written for this project.
// A vertical LinearLayout that creates, binds and adds one holder per adapter item, and again on every
// notifyDataSetChanged (obfuscated a_5.a()). Obfuscated nested names: f_2 = Adapter, b0 = ViewHolder.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {

    public abstract static class LayoutManager {
    }

    public static class ItemAnimator {
        /** remove duration */
        public long d = 120;
    }

    /** Adapter observable; a() = notifyChanged, which rebuilds every RecyclerView showing the adapter. */
    public static class AdapterDataObservable extends android.database.Observable<RecyclerView> {
        public void a() {
            for (RecyclerView recyclerView : mObservers) {
                recyclerView.rebuild();
            }
        }
    }

    public abstract static class Adapter {
        public final AdapterDataObservable a_5 = new AdapterDataObservable();

        /** getItemCount */
        public abstract int a();

        /** onCreateViewHolder */
        public abstract b0 b(ViewGroup parent, int viewType);

        /** onBindViewHolder */
        public abstract void b(b0 holder, int position);
    }

    public abstract static class f_2 extends Adapter {
    }

    public abstract static class b0 {
        /** itemView */
        public final View a_5;

        public b0(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.a_5 = itemView;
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
            this.adapter.a_5.unregisterObserver(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.a_5.registerObserver(this);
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
        for (int position = 0; position < adapter.a(); position++) {
            b0 holder = adapter.b(this, 0);
            adapter.b(holder, position);
            addView(holder.a_5);
        }
    }
}
