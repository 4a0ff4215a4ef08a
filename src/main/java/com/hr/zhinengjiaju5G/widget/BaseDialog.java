/*
 * Wraps a layout in a centred dialog with a title, a count text, a content container and cancel
 * and commit buttons. The constructor inflates the layout, looks up its views by id and wires both
 * buttons to one DialogInterface.OnClickListener, which callers register later with
 * setOnClickListener. The setters and hide methods then adjust the views found here.
 */
package com.hr.zhinengjiaju5G.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hr.zhinengjiaju5G.R;

public class BaseDialog extends Dialog {

    private LinearLayout linearLayout;
    private View contentView;
    private TextView cancle;
    private TextView commit;
    private TextView title;
    private TextView count;
    private DialogInterface.OnClickListener listener;
    private View line1, line2;

    public BaseDialog(@NonNull Context context) {
        // Defaults to the dialog_base layout under the AppCompat dialog theme.
        this(context, R.style.Theme_AppCompat_Dialog, R.layout.dialog_base);
    }

    public BaseDialog(@NonNull Context context, int themeResId, int layout) {
        super(context, themeResId);
        // This must run before the findViewById lookups. Any layout passed in needs views with
        // these ids, or setListener and the setters fail on null.
        setContentView(layout);
        title = findViewById(R.id.title);
        cancle = findViewById(R.id.cancle);
        commit = findViewById(R.id.commit);
        count = findViewById(R.id.count);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);

        count = findViewById(R.id.count);
        linearLayout = findViewById(R.id.lin);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_base, null);
        setListener();
        getWindow().setGravity(Gravity.CENTER);
        // The window wraps its content, and the transparent background leaves only the layout's
        // own drawing visible.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        try {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCommit(String s) {
        commit.setText(s);
    }

    public void setCancle(String s) {
        cancle.setText(s);
    }

    public void setCount(String count1) {
        count.setText(count1);
    }

    /**
     * Returns the container for content that callers add.
     */
    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    public void setLinearLayout(LinearLayout linearLayout) {
        // Replaces only the stored reference; the dialog's view hierarchy is unchanged.
        this.linearLayout = linearLayout;
    }

    private void setListener() {
        // Cancel reports which 0 and commit reports which 1, both with a null dialog argument. The
        // dialog closes only when a listener is set, so without one the buttons do nothing.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (listener != null) {
                        listener.onClick(null, 0);
                        dismiss();
                    }
                }
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(null, 1);
                    dismiss();
                }
            }
        });
    }

    /**
     * 隐藏提交 取消
     */
    public void hideSubmit() {
        // INVISIBLE keeps the buttons' space in the layout, unlike hideCancle, which uses GONE and
        // collapses it.
        this.cancle.setVisibility(View.INVISIBLE);
        this.commit.setVisibility(View.INVISIBLE);
        this.line1.setVisibility(View.INVISIBLE);
        this.line2.setVisibility(View.INVISIBLE);
    }

    public void hideCancle() {
        this.cancle.setVisibility(View.GONE);
        this.line2.setVisibility(View.GONE);
    }

    /**
     * 隐藏标题
     */
    public void hideTitle() {
        title.setVisibility(View.GONE);
    }

    /**
     * Overloads Dialog's setTitle for String arguments and writes to the layout's title view.
     */
    public void setTitle(String s) {
        title.setText(s);
    }

    public void setTitleSize(int s) {
        title.setTextSize(s);
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }
}
