/*
 * Stand-in for android-query's com.androidquery.AQuery. The registry serves android-query 0.25.9
 * only, whose AQuery lacks textColorId and backgroundColorId, which the app calls throughout; this
 * class takes its place on the class path, keeps the served AbstractAQuery for everything else and
 * adds those two members: the colour resource is looked up and handed to textColor/backgroundColor.
 */
package com.androidquery;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class AQuery extends AbstractAQuery<AQuery> {

    public AQuery(Activity act) {
        super(act);
    }

    public AQuery(View root) {
        super(root);
    }

    public AQuery(Context context) {
        super(context);
    }

    public AQuery(Activity act, View root) {
        super(act, root);
    }

    public AQuery textColorId(int id) {
        return textColor(getContext().getResources().getColor(id, null));
    }

    public AQuery backgroundColorId(int id) {
        return backgroundColor(getContext().getResources().getColor(id, null));
    }
}
