/* Stand-in for butterknife.internal.Finder of ButterKnife <= 8.2.1 (gone from 8.8.1): finds the views for bindings generated in that old form. */
package butterknife.internal;

import android.app.Activity;
import android.view.View;

public enum Finder {
    ACTIVITY;

    public <T> T findRequiredViewAsType(Object source, int id, String who, Class<T> cls) {
        Activity activity = (Activity) source;
        View view = activity.findViewById(id);
        String name = activity.getResources().getResourceEntryName(id);
        if (view == null) {
            throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
                    + " was not found. If this view is optional add '@Nullable' (fields) or '@Optional' (methods) annotation.");
        }
        if (!cls.isInstance(view)) {
            throw new IllegalStateException("View '" + name + "' with ID " + id + " for " + who
                    + " was of the wrong type: expected " + cls.getName() + " but was " + view.getClass().getName() + ".");
        }
        return cls.cast(view);
    }
}
