// Stand-in for androidx.viewbinding (androidx.databinding:viewbinding is not served here):
// only what the generated classes in databinding/ call.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
