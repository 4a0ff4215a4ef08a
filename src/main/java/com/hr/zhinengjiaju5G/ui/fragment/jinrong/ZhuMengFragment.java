/*
 * Builds the dream-fund tab. It loads the fund's introduction on view creation, validates and
 * submits the application form, and fetches the fund's agreement when the link is tapped. The
 * submit button is disabled while a request is in flight and re-enabled by both result callbacks.
 * The agreement's HTML is unescaped and shown in a dialog only if the host activity is still
 * present.
 */
package com.hr.zhinengjiaju5G.ui.fragment.jinrong;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpFragment;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.DreamInfoEntity;
import com.hr.zhinengjiaju5G.model.WebFuEntity;
import com.hr.zhinengjiaju5G.ui.presenter.ZhuMengPresenter;
import com.hr.zhinengjiaju5G.ui.view.ZhuMengView;

import org.apache.commons.lang3.StringEscapeUtils;

/**
 * 类描述：筑梦基金
 * JinRongActivity's second tab: the dream fund's introduction (home/dream) and the application
 * form (name + phone → Home/apply_dream). The fund's agreement is the notice ZHUMENG_XIEYI_ID,
 * shown in a dialog.
 */
public class ZhuMengFragment extends BaseMvpFragment<ZhuMengPresenter> implements ZhuMengView {

    /**
     * Notice id (notice/privacy) of the dream fund agreement; 1–8 are the agreements that
     * XieYiActivity shows.
     */
    static final int ZHUMENG_XIEYI_ID = 9;

    @BindView(R.id.zhumeng_img)
    ImageView zhumengImg;
    @BindView(R.id.zhumeng_title)
    TextView titleTv;
    @BindView(R.id.zhumeng_content)
    TextView contentTv;
    @BindView(R.id.zhumeng_name_et)
    EditText nameEt;
    @BindView(R.id.zhumeng_phone_et)
    EditText phoneEt;
    @BindView(R.id.zhumeng_xieyi_tv)
    TextView xieyiTv;
    @BindView(R.id.zhumeng_shenqing_bt)
    Button shenqingBt;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false, because the fragment host attaches the returned view.
        return inflater.inflate(R.layout.fragment_zhumeng, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first; initView relies on the bound fields.
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected ZhuMengPresenter createPresenter() {
        return new ZhuMengPresenter(this);
    }

    private void initView() {
        xieyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every call here is matched by hideLoading in getFuWebSuccess or getFuWebFail.
                showLoading();
                mvpPresenter.showFuWeb(ZHUMENG_XIEYI_ID);
            }
        });

        shenqingBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields are trimmed, so input made only of spaces counts as empty.
                String name = nameEt.getText().toString().trim();
                String phone = phoneEt.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getActivity(), "请输入姓名", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(getActivity(), "请输入手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                showLoading();
                // The button stays disabled until a success or failure callback re-enables it, so
                // repeated taps cannot send more than one application at a time.
                shenqingBt.setClickable(false);
                mvpPresenter.toZhuMengShenQing(name, phone);
            }
        });

        // The introduction loads without a loading indicator; no hideLoading pairs with it.
        mvpPresenter.getDreamInfo();
    }

    @Override
    public void getDreamInfoSuccess(DreamInfoEntity model) {
        // Only status 1 fills the views; any other status shows the server's error text.
        if (model.getStatus() == 1) {
            DreamInfoEntity.DataBean data = model.getResponse_data();
            // "" + turns a null image into the text "null" before it reaches the loader.
            MyApplication.imageUtils.load("" + data.getImg(), zhumengImg);
            titleTv.setText(data.getTitle() == null ? "" : data.getTitle());
            contentTv.setText(data.getContent() == null ? "" : data.getContent());
        } else {
            Toast.makeText(getActivity(), "" + model.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A failed introduction load leaves the layout's defaults in place, with no message.
     */
    @Override
    public void getDreamInfoFail(String msg) {

    }

    @Override
    public void toZhuMengShenQingSuccess(BaseEntity model) {
        // The loader is hidden and the button re-enabled before the status is checked, so they are
        // restored on both outcomes.
        hideLoading();
        shenqingBt.setClickable(true);
        if (model.getStatus() == 1) {
            Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
            // The form is cleared only on success; after an error the entries stay so the user can
            // submit again.
            nameEt.setText("");
            phoneEt.setText("");
        } else {
            Toast.makeText(getActivity(), "" + model.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toZhuMengShenQingFail(String msg) {
        hideLoading();
        shenqingBt.setClickable(true);
        Toast.makeText(getActivity(), "" + msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getFuWebSuccess(WebFuEntity model) {
        hideLoading();
        // The reply may arrive after the user has left the screen; with no live activity, no
        // dialog is built, and the loader is already hidden.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (model.getStatus() == 1) {
            // HTML entities are turned back into markup first (for example, &lt;b&gt; becomes
            // <b>), then Html.fromHtml renders that markup as styled text in the dialog.
            String html = StringEscapeUtils.unescapeHtml4("" + model.getResponse_data().getValue());
            new AlertDialog.Builder(getActivity())
                    .setTitle("筑梦基金协议")
                    .setMessage(Html.fromHtml(html))
                    .setPositiveButton("知道了", null)
                    .show();
        } else {
            Toast.makeText(getActivity(), "" + model.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getFuWebFail(String msg) {
        // Only the loader is hidden; no dialog or message appears.
        hideLoading();
    }
}
