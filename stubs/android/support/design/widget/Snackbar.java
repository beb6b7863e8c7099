// Stand-in for the design library's Snackbar (android.support.design.widget), written for this project.
package android.support.design.widget;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class Snackbar extends BaseTransientBottomBar {
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /** Listener for the bar being shown and dismissed. */
    public static class Callback {
        public static final int DISMISS_EVENT_ACTION = 1;
        public static final int DISMISS_EVENT_TIMEOUT = 2;
        public static final int DISMISS_EVENT_MANUAL = 3;
        public static final int DISMISS_EVENT_CONSECUTIVE = 4;

        public void onShown(Snackbar snackbar) {
        }

        public void onDismissed(Snackbar snackbar, int event) {
        }
    }

    private final FrameLayout parent;
    private final int duration;
    private final TextView messageView;
    private final Button actionView;
    private final List<Callback> callbacks = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeout = () -> dispatchDismiss(Callback.DISMISS_EVENT_TIMEOUT);

    private Snackbar(FrameLayout parent, CharSequence text, int duration) {
        super(new LinearLayout(parent.getContext()));
        this.parent = parent;
        this.duration = duration;
        LinearLayout layout = (LinearLayout) mView;
        layout.setTag(this);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(0xFF323232);
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        messageView = new TextView(parent.getContext());
        messageView.setTextColor(Color.WHITE);
        messageView.setText(text);
        layout.addView(messageView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        actionView = new Button(parent.getContext(), null, android.R.attr.borderlessButtonStyle);
        actionView.setVisibility(View.GONE);
        layout.addView(actionView);
    }

    public static Snackbar make(View view, int resId, int duration) {
        FrameLayout parent = findSuitableParent(view);
        if (parent == null) {
            throw new IllegalArgumentException("No suitable parent found from the given view.");
        }
        return new Snackbar(parent, parent.getResources().getText(resId), duration);
    }

    /** Goes up from the view to a CoordinatorLayout or the content frame, else the outermost FrameLayout. */
    private static FrameLayout findSuitableParent(View view) {
        FrameLayout fallback = null;
        while (view != null) {
            if (view instanceof CoordinatorLayout) {
                return (CoordinatorLayout) view;
            }
            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    return (FrameLayout) view;
                }
                fallback = (FrameLayout) view;
            }
            ViewParent next = view.getParent();
            view = next instanceof View ? (View) next : null;
        }
        return fallback;
    }

    public Snackbar setAction(int resId, View.OnClickListener listener) {
        actionView.setText(resId);
        actionView.setVisibility(View.VISIBLE);
        actionView.setOnClickListener(clicked -> {
            listener.onClick(clicked);
            dispatchDismiss(Callback.DISMISS_EVENT_ACTION);
        });
        return this;
    }

    public Snackbar addCallback(Callback callback) {
        callbacks.add(callback);
        return this;
    }

    public View getView() {
        return mView;
    }

    @Override
    public void show() {
        if (mView.getParent() == null) {
            // a bar already showing in the same parent makes way for this one
            List<Snackbar> showing = new ArrayList<>();
            for (int i = 0; i < parent.getChildCount(); i++) {
                Object tag = parent.getChildAt(i).getTag();
                if (tag instanceof Snackbar) {
                    showing.add((Snackbar) tag);
                }
            }
            for (Snackbar other : showing) {
                // Only bars in the same parent make way here; the library's manager keeps a single
                // bar at a time across the whole app.
                other.dispatchDismiss(Callback.DISMISS_EVENT_CONSECUTIVE);
            }
            parent.addView(mView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            // onShown runs as soon as the view is added, while the library calls it after the show
            // animation.
            for (Callback callback : new ArrayList<>(callbacks)) {
                callback.onShown(this);
            }
        }
        handler.removeCallbacks(timeout);
        if (duration != LENGTH_INDEFINITE) {
            // Any duration other than LENGTH_SHORT and LENGTH_INDEFINITE gives 2750 ms here, while
            // the library takes a positive value as a custom length in milliseconds.
            handler.postDelayed(timeout, duration == LENGTH_SHORT ? 1500 : 2750);
        }
    }

    public void dismiss() {
        dispatchDismiss(Callback.DISMISS_EVENT_MANUAL);
    }

    @Override
    public void dispatchDismiss(int event) {
        if (mView.getParent() == null) {
            return;
        }
        handler.removeCallbacks(timeout);
        ((ViewGroup) mView.getParent()).removeView(mView);
        for (Callback callback : new ArrayList<>(callbacks)) {
            callback.onDismissed(this, event);
        }
    }
}
