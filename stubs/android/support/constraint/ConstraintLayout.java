// Stand-in for the constraint-layout library's ConstraintLayout (android.support.constraint), written for this project.
// A FrameLayout: children are placed by their FrameLayout layout params (the project's layouts carry no
// constraint attributes); ConstraintSet maps its vertical connections and margins onto those.
package android.support.constraint;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
