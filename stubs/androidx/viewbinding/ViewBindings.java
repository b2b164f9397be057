// Stand-in for androidx.viewbinding.ViewBindings (AndroidX view binding runtime), which no registry
// here serves. The binding classes in com.obmemex.myhkt.databinding look their views up with it.
package androidx.viewbinding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/** Lookup helpers for the binding classes. */
public final class ViewBindings {

  private ViewBindings() {
  }

  /**
   * Finds the first descendant of rootView (not rootView itself) with the given id, searching each
   * direct child and then its subtree; null when none has it or rootView is no ViewGroup.
   */
  @Nullable
  @SuppressWarnings("unchecked")
  public static <T extends View> T findChildViewById(View rootView, @IdRes int id) {
    if (!(rootView instanceof ViewGroup)) {
      return null;
    }
    ViewGroup group = (ViewGroup) rootView;
    int count = group.getChildCount();
    for (int i = 0; i < count; i++) {
      View found = group.getChildAt(i).findViewById(id);
      if (found != null) {
        return (T) found;
      }
    }
    return null;
  }
}
