// Stand-in for the constraint-layout library's ConstraintSet (obfuscated b.b.b.a_2), written for this project.
// Works on the stand-in ConstraintLayout (a FrameLayout): per child id it keeps size, visibility, the
// vertical connections and the top/bottom margins. Top and bottom connected = centred vertically, only
// top = top, only bottom = bottom; other connections are kept but not laid out.
package b.b.b;

import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashMap;

public class a_2 {
    private static final int UNSET = -1;
    private static final int PARENT_ID = 0;
    private static final int TOP = 3;
    private static final int BOTTOM = 4;

    /** Constraint: obfuscated field names as in the library, plus the size and visibility it also holds. */
    public static class a_3 {
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int visibility = View.VISIBLE;
        /** topToTop */
        public int l = UNSET;
        /** topToBottom */
        public int m = UNSET;
        /** bottomToTop */
        public int n = UNSET;
        /** bottomToBottom */
        public int o = UNSET;
        /** baselineToBaseline */
        public int p = UNSET;
        /** topMargin */
        public int C = UNSET;
        /** bottomMargin */
        public int D = UNSET;
        /** goneBottomMargin */
        public int K = UNSET;
    }

    /** constraints by view id */
    public final HashMap<Integer, a_3> a_5 = new HashMap<>();

    /** clone(ConstraintLayout) */
    public void c(ConstraintLayout layout) {
        a_5.clear();
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child.getId() == View.NO_ID) {
                continue;
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            a_3 constraint = new a_3();
            constraint.width = params.width;
            constraint.height = params.height;
            constraint.visibility = child.getVisibility();
            constraint.C = params.topMargin;
            constraint.D = params.bottomMargin;
            int vertical = (params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY ? Gravity.TOP : params.gravity)
                    & Gravity.VERTICAL_GRAVITY_MASK;
            if (vertical != Gravity.BOTTOM) {
                constraint.l = PARENT_ID;
            }
            if (vertical == Gravity.BOTTOM || vertical == Gravity.CENTER_VERTICAL) {
                constraint.o = PARENT_ID;
            }
            a_5.put(child.getId(), constraint);
        }
    }

    /** applyTo(ConstraintLayout) */
    public void a(ConstraintLayout layout) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            a_3 constraint = a_5.get(child.getId());
            if (constraint == null) {
                continue;
            }
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            params.width = constraint.width;
            params.height = constraint.height;
            boolean top = constraint.l != UNSET || constraint.m != UNSET;
            boolean bottom = constraint.n != UNSET || constraint.o != UNSET;
            int horizontal = params.gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY
                    ? Gravity.START : params.gravity & ~Gravity.VERTICAL_GRAVITY_MASK;
            params.gravity = horizontal | (top && bottom ? Gravity.CENTER_VERTICAL : bottom ? Gravity.BOTTOM : Gravity.TOP);
            params.topMargin = Math.max(constraint.C, 0);
            params.bottomMargin = Math.max(constraint.D, 0);
            child.setLayoutParams(params);
            child.setVisibility(constraint.visibility);
        }
    }

    /**
     * center(centerId, firstId, firstSide, firstMargin, secondId, secondSide, secondMargin, bias), for
     * the vertical sides (3 = TOP, 4 = BOTTOM) the project uses. The bias is not honoured: a
     * FrameLayout can only centre.
     */
    public void a(int centerId, int firstId, int firstSide, int firstMargin,
                  int secondId, int secondSide, int secondMargin, float bias) {
        a_3 constraint = a_5.get(centerId);
        if (constraint == null) {
            constraint = new a_3();
            a_5.put(centerId, constraint);
        }
        constraint.l = firstSide == TOP ? firstId : UNSET;
        constraint.m = firstSide == BOTTOM ? firstId : UNSET;
        constraint.C = firstMargin;
        constraint.n = secondSide == TOP ? secondId : UNSET;
        constraint.o = secondSide == BOTTOM ? secondId : UNSET;
        constraint.D = secondMargin;
    }
}
