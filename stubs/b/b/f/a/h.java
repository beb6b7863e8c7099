// Stand-in for the support library's Fragment under its obfuscated name (b.b.f.a.h), written for this project.
// Empty: android.support.v4.app.Fragment carries the work and both the readable and the obfuscated member names.
package b.b.f.a;

import android.support.v4.app.Fragment;

public class h extends Fragment {
}
