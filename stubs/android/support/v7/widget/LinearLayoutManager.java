// Stand-in for the support library's LinearLayoutManager (android.support.v7.widget), written for this project.
// The stand-in RecyclerView already lays its rows out vertically.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
