// Stand-in for the constraint-layout library's ConstraintSet (android.support.constraint), written for this project.
// Works on the stand-in ConstraintLayout (a FrameLayout): per child id it keeps size, visibility, the
// vertical connections and the top/bottom margins. Top and bottom connected = centred vertically, only
// top = top, only bottom = bottom; other connections are kept but not laid out.
package android.support.constraint;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;

public class ConstraintSet {
    private static final int UNSET = -1;
    private static final int PARENT_ID = 0;
    private static final int TOP = 3;
    private static final int BOTTOM = 4;

    /** Constraint: field names as in the library, plus the size and visibility it also holds. */
    public static class Constraint {
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int visibility = View.VISIBLE;
        public int topToTop = UNSET;
        public int topToBottom = UNSET;
        public int bottomToTop = UNSET;
        public int bottomToBottom = UNSET;
        public int baselineToBaseline = UNSET;
        public int topMargin = UNSET;
        public int bottomMargin = UNSET;
        public int goneBottomMargin = UNSET;
    }

    /** constraints by view id */
    public final HashMap<Integer, Constraint> mConstraints = new HashMap<>();

    public void clone(ConstraintLayout layout) {
        mConstraints.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            // A child without an id is skipped; the library throws instead.
            if (child.getId() == View.NO_ID) {
                continue;
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            Constraint constraint = new Constraint();
            constraint.width = params.width;
            constraint.height = params.height;
            constraint.visibility = child.getVisibility();
            constraint.topMargin = params.topMargin;
            constraint.bottomMargin = params.bottomMargin;
            int vertical = (params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY ? Gravity.TOP : params.gravity)
                    & Gravity.VERTICAL_GRAVITY_MASK;
            if (vertical != Gravity.BOTTOM) {
                constraint.topToTop = PARENT_ID;
            }
            if (vertical == Gravity.BOTTOM || vertical == Gravity.CENTER_VERTICAL) {
                constraint.bottomToBottom = PARENT_ID;
            }
            mConstraints.put(child.getId(), constraint);
        }
    }

    public void applyTo(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            Constraint constraint = mConstraints.get(child.getId());
            if (constraint == null) {
                continue;
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            params.width = constraint.width;
            params.height = constraint.height;
            boolean top = constraint.topToTop != UNSET || constraint.topToBottom != UNSET;
            boolean bottom = constraint.bottomToTop != UNSET || constraint.bottomToBottom != UNSET;
            int horizontal = params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                    ? Gravity.START : params.gravity & ~Gravity.VERTICAL_GRAVITY_MASK;
            params.gravity = horizontal | (top && bottom ? Gravity.CENTER_VERTICAL : bottom ? Gravity.BOTTOM : Gravity.TOP);
            params.topMargin = Math.max(constraint.topMargin, 0);
            params.bottomMargin = Math.max(constraint.bottomMargin, 0);
            child.setLayoutParams(params);
            child.setVisibility(constraint.visibility);
        }
    }

    /**
     * center(centerId, firstId, firstSide, firstMargin, secondId, secondSide, secondMargin, bias), for
     * the vertical sides (3 = TOP, 4 = BOTTOM) the project uses. The bias is not honoured: a
     * FrameLayout can only centre.
     */
    public void center(int centerId, int firstId, int firstSide, int firstMargin,
                       int secondId, int secondSide, int secondMargin, float bias) {
        Constraint constraint = mConstraints.get(centerId);
        if (constraint == null) {
            constraint = new Constraint();
            mConstraints.put(centerId, constraint);
        }
        constraint.topToTop = firstSide == TOP ? firstId : UNSET;
        constraint.topToBottom = firstSide == BOTTOM ? firstId : UNSET;
        constraint.topMargin = firstMargin;
        constraint.bottomToTop = secondSide == TOP ? secondId : UNSET;
        constraint.bottomToBottom = secondSide == BOTTOM ? secondId : UNSET;
        constraint.bottomMargin = secondMargin;
    }
}
