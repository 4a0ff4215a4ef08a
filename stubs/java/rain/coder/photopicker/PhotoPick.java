// Replacement of library PhotoPicker (only the members this app calls).
package rain.coder.photopicker;

import android.content.Context;

/** Global setup of the photo picker: no picker of this library is shown here, so nothing is kept. */
public class PhotoPick {

    public static void init(Context context, int toolbarBackGround) {
    }
}
