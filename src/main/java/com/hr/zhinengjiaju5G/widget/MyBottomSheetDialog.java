/*
 * A Material bottom sheet dialog whose window fills the screen width and, when a screen height can
 * be read, the full height as well.
 */
package com.hr.zhinengjiaju5G.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class MyBottomSheetDialog extends BottomSheetDialog {

    public MyBottomSheetDialog(@NonNull Context context) {
        super(context);
    }

    public MyBottomSheetDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    protected MyBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int screenHeight = getScreenHeight(getContext());
        int dialogHeight = screenHeight;
        // A nonzero screen height only decides the choice: the window gets MATCH_PARENT rather
        // than the pixel value, and a zero height is passed on as 0.
        if (dialogHeight != 0) {
            dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        }

        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialogHeight);
    }
    /**
     * 获取屏幕的高度
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Point outSize = new Point();
        // 获取屏幕尺寸，但是不包括虚拟功能高度
        wm.getDefaultDisplay().getSize(outSize);
        // The height in pixels of the default display, taken from its reported size.
        return outSize.y;
    }
}
