/* Stand-in for butterknife.internal.Finder of ButterKnife <= 8.2.1 (gone from 8.8.1): finds the views for bindings generated in that old form. */
package butterknife.internal;

import android.app.Activity;
import android.view.View;

public enum Finder {
    ACTIVITY;

    public <T> T findRequiredViewAsType(Object source, int id, String who, Class<T> cls) {
        View view = ((Activity) source).findViewById(id);
        if (!cls.isInstance(view)) {
            throw new IllegalStateException(who + ": no " + cls.getName() + " with id " + id);
        }
        return cls.cast(view);
    }
}
