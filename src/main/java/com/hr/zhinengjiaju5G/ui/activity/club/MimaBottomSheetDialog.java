/*
 * Bottom sheet with ten digit keys, a back key and a delete key that collects a four-digit code in
 * listnum and shows progress with four indicator views. Each digit key calls selectNumber, which
 * appends while fewer than four digits are held, redraws the indicators with yuanview, and at the
 * fourth digit hands the list to the host activity (JianQuanActivity.setMima or ClubActivity's
 * guiMiSiYuFragment.setMima) and dismisses. removeNumber drops the last digit. The inflated view
 * is cached across showings, and onDestroy unbinds the views and empties listnum.
 */
package com.hr.zhinengjiaju5G.ui.activity.club;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.utils.BaseBottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

public class MimaBottomSheetDialog extends BaseBottomSheetDialog {
    /**
     * Inflated once and returned again on later showings.
     */
    View view;
    /**
     * Set to this in onViewCreated so the click listeners can dismiss the sheet.
     */
    BaseBottomSheetDialog dialog;
    @BindView(R.id.mima_rel_0)
    RelativeLayout rel0;
    @BindView(R.id.mima_rel_1)
    RelativeLayout rel1;
    @BindView(R.id.mima_rel_2)
    RelativeLayout rel2;
    @BindView(R.id.mima_rel_3)
    RelativeLayout rel3;
    @BindView(R.id.mima_rel_4)
    RelativeLayout rel4;
    @BindView(R.id.mima_rel_5)
    RelativeLayout rel5;
    @BindView(R.id.mima_rel_6)
    RelativeLayout rel6;
    @BindView(R.id.mima_rel_7)
    RelativeLayout rel7;
    @BindView(R.id.mima_rel_8)
    RelativeLayout rel8;
    @BindView(R.id.mima_rel_9)
    RelativeLayout rel9;
    @BindView(R.id.mima_rel_fanhui)
    RelativeLayout relFanHui;
    @BindView(R.id.mima_rel_shanchu)
    RelativeLayout relShanChu;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.dialog_mima, container, false);
        } else {
            // A cached view still attached to its previous parent must be detached first, since
            // Android refuses to add a view that already has a parent.
            if (view.getParent() != null) {
                ((ViewGroup) (view.getParent())).removeView(view);
            }
        }
        return view;
    }

    /**
     * Set on every onViewCreated and released in onDestroy.
     */
    public Unbinder unbinder;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        dialog = this;
        rel0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNumber(0);
            }
        });
        rel1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNumber(1);
            }
        });
        rel2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNumber(2);
            }
        });
        rel3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNumber(3);
            }
        });
        rel4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNumber(4);
            }
        });
        rel5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNumber(5);
            }
        });
        rel6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNumber(6);
            }
        });
        rel0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNumber(0);
            }
        });
        rel7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNumber(7);
            }
        });
        rel8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNumber(8);
            }
        });
        rel9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectNumber(9);
            }
        });
        relFanHui.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        relShanChu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                removeNumber();
            }
        });
        // Draws the indicators from whatever listnum already holds.
        yuanview();
    }

    /**
     * Digits in entry order; selectNumber keeps it at four entries or fewer.
     */
    List<Integer> listnum = new ArrayList<>();

    private void selectNumber(int i) {
        // Presses after the fourth digit are ignored.
        if (listnum.size() < 4) {
            listnum.add(i);
            yuanview();
            // Passes listnum itself, not a copy; JianQuanActivity turns it into text at once.
            if (listnum.size() >= 4) {
                // For any other host nothing is passed, but the sheet still dismisses.
                if (getActivity() instanceof JianQuanActivity) {
                    ((JianQuanActivity) (getActivity())).setMima(listnum);
                } else if (getActivity() instanceof ClubActivity) {
                    ((ClubActivity) (getActivity())).guiMiSiYuFragment.setMima(listnum);
                }
                dialog.dismiss();
            }
        }
    }

    private void removeNumber() {
        // Deleting with no digits removes nothing; the indicators are still redrawn.
        if (listnum.size() > 0) {
            listnum.remove(listnum.size() - 1);
        }
        yuanview();
    }

    @BindView(R.id.mima_mimayuan1)
    View yuan1;
    @BindView(R.id.mima_mimayuan2)
    View yuan2;
    @BindView(R.id.mima_mimayuan3)
    View yuan3;
    @BindView(R.id.mima_mimayuan4)
    View yuan4;

    /**
     * Turns all four indicators off, then fills the first n; for example size 2 fills yuan1 and
     * yuan2, and size 0 leaves all four off.
     */
    private void yuanview() {
        yuan1.setBackgroundResource(R.drawable.shape_mimayuan_false);
        yuan2.setBackgroundResource(R.drawable.shape_mimayuan_false);
        yuan3.setBackgroundResource(R.drawable.shape_mimayuan_false);
        yuan4.setBackgroundResource(R.drawable.shape_mimayuan_false);
        switch (listnum.size()) {
            case 1:
                yuan1.setBackgroundResource(R.drawable.shape_mimayuan_true);
                break;
            case 2:
                yuan1.setBackgroundResource(R.drawable.shape_mimayuan_true);
                yuan2.setBackgroundResource(R.drawable.shape_mimayuan_true);
                break;
            case 3:
                yuan1.setBackgroundResource(R.drawable.shape_mimayuan_true);
                yuan2.setBackgroundResource(R.drawable.shape_mimayuan_true);
                yuan3.setBackgroundResource(R.drawable.shape_mimayuan_true);
                break;
            case 4:
                yuan1.setBackgroundResource(R.drawable.shape_mimayuan_true);
                yuan2.setBackgroundResource(R.drawable.shape_mimayuan_true);
                yuan3.setBackgroundResource(R.drawable.shape_mimayuan_true);
                yuan4.setBackgroundResource(R.drawable.shape_mimayuan_true);
                break;
            default:
                break;

        }
    }

    /**
     * 提供高度
     */
    @Override
    protected int getHeight() {
        // Returns the full pixel height of the display.
        return getResources().getDisplayMetrics().heightPixels; //充满屏幕
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing listnum means a later showing of the same instance starts with no digits.
        unbinder.unbind();
        listnum.clear();
    }
}
