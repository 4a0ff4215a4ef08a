// Replacement of library PhotoPicker (only the members this app calls).
package rain.coder.photopicker;

import android.content.Context;

/** Global setup of the photo picker: keeps the application context and the theme colour resource. */
public class PhotoPick {

    private static Context sContext;
    private static int sToolbarBackGround;

    public static void init(Context context, int toolbarBackGround) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sToolbarBackGround = toolbarBackGround;
    }
}
