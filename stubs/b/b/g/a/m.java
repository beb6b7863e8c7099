// Stand-in for the support library's AppCompatActivity under its obfuscated name (b.b.g.a.m), written for this project.
package b.b.g.a;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

public class m extends AppCompatActivity {
    // getSupportActionBar()
    public a_2 l() {
        return getSupportActionBar();
    }

    // setSupportActionBar(Toolbar)
    public void a(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
