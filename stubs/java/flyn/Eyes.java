// Replacement of library Eyes (only the members this app calls).
package flyn;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar helpers. */
public class Eyes {

    /**
     * Colours the status bar and picks its icons: dark icons for a light bar when isLightStatusBar,
     * else light icons.
     */
    public static void setStatusBarLightMode(Activity activity, int color, boolean isLightStatusBar) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (isLightStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
