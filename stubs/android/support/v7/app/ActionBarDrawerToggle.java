// Stand-in for the support library's ActionBarDrawerToggle (android.support.v7.app), written for this project.
// Puts a three-bar icon on the toolbar's navigation button, which opens and closes the start drawer,
// and keeps the button's description in step with the drawer.
package android.support.v7.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDescription;
    private final int closeDescription;
    private final Drawable icon;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDescription = openDrawerContentDescRes;
        this.closeDescription = closeDrawerContentDescRes;
        TypedArray colors = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        int color = colors.getColor(0, Color.WHITE);
        colors.recycle();
        this.icon = new BarsDrawable(color, toolbar.getResources().getDisplayMetrics().density);
        toolbar.setNavigationOnClickListener(clicked -> {
            if (drawerLayout.e(Gravity.START)) {
                drawerLayout.a(Gravity.START, true);
            } else {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
    }

    public void syncState() {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(drawerLayout.e(Gravity.START) ? closeDescription : openDescription);
    }

    @Override
    public void a(View drawerView, float slideOffset) {
    }

    @Override
    public void a(View drawerView) {
        toolbar.setNavigationContentDescription(closeDescription);
    }

    @Override
    public void b(View drawerView) {
        toolbar.setNavigationContentDescription(openDescription);
    }

    @Override
    public void a(int newState) {
    }

    /** The three-bar ("hamburger") icon. */
    private static final class BarsDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        BarsDrawable(int color, float density) {
            paint.setColor(color);
            size = (int) (24 * density);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float bar = bounds.height() / 12f;
            for (int i = 0; i < 3; i++) {
                float top = bounds.top + bounds.height() * (0.25f + 0.25f * i) - bar / 2;
                canvas.drawRect(bounds.left + bounds.width() / 8f, top, bounds.right - bounds.width() / 8f, top + bar, paint);
            }
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
