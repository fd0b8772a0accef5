// Stand-in for androidx.viewbinding.ViewBinding (the Android Gradle plugin's view-binding
// runtime, not served by a Maven registry): the one interface the hand-written bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
