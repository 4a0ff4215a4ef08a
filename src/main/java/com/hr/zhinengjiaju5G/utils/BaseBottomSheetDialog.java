package com.hr.zhinengjiaju5G.utils;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet opened fully expanded at the height getHeight() gives, with a transparent sheet
 * background so the layout's own background shows.
 */
public abstract class BaseBottomSheetDialog extends BottomSheetDialogFragment {

    /** Height of the sheet in pixels. */
    protected abstract int getHeight();

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet == null) {
            return;
        }
        sheet.setBackgroundResource(android.R.color.transparent);
        ViewGroup.LayoutParams params = sheet.getLayoutParams();
        params.height = getHeight();
        sheet.setLayoutParams(params);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(sheet);
        behavior.setPeekHeight(getHeight());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}
