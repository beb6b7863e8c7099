// Stand-in for the support library's FragmentActivity under its obfuscated name (b.b.f.a.i), written for this project.
package b.b.f.a;

import android.support.v4.app.FragmentActivity;

public class i extends FragmentActivity {
    // getSupportFragmentManager()
    public m e() {
        return (m) getSupportFragmentManager();
    }
}
