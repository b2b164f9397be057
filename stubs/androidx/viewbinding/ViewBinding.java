// Stand-in for androidx.viewbinding.ViewBinding (AndroidX view binding runtime), which no registry
// here serves. The app's hand-kept classes in com.obmemex.myhkt.databinding implement it.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class holding typed references to the views of one layout. */
public interface ViewBinding {
  /** The outermost view of the bound layout. */
  @NonNull
  View getRoot();
}
