// Stand-in for a shrunk view holder (renamed): the view it wraps.
package widget;

import android.view.View;

public class ViewWrapper {
    public View view;
}
