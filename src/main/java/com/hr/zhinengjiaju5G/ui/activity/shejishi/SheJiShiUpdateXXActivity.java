/*
 * Lets a designer edit profile details: company name, years of experience, introduction, fee
 * range, two city lists (service cities and located cities), and two sets of tags (service types
 * and styles). onCreate builds the views and asks the presenter for the style tags, the type tags
 * and the saved profile. Their callbacks can arrive in any order, so both the tag callbacks and
 * the profile callback apply the saved tag ids to whatever tags are already loaded. Each city list
 * ends in a sentinel entry with id -1 and name "新增": tapping it opens a province/city bottom sheet
 * whose wheels the province and city callbacks fill, and long-pressing a real entry opens a delete
 * popup placed at the last touch point. selectAddType tells the shared dialog, popup and dismiss
 * code which list to change, and the save button checks the fields before sending everything as
 * comma-joined strings.
 */
package com.hr.zhinengjiaju5G.ui.activity.shejishi;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.AddressShengBean;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.SheJiTagBean;
import com.hr.zhinengjiaju5G.model.SheJiXinXiEntity;
import com.hr.zhinengjiaju5G.ui.adapter.ShejiShiAddressSelectAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.SheJiShiUpdatePresenter;
import com.hr.zhinengjiaju5G.ui.view.SheJiShiUpdateView;
import com.hr.zhinengjiaju5G.utils.AndroidBug5497Workaround;
import com.hr.zhinengjiaju5G.widget.InterceptTouchRelativeLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class SheJiShiUpdateXXActivity extends BaseMvpActivity<SheJiShiUpdatePresenter> implements SheJiShiUpdateView {

    @BindView(R.id.iv_back)
    ImageView iv_back;

    @BindView(R.id.shejishi_xinxi_gongsiname_et)
    EditText gongsiNameEt;

    @BindView(R.id.shejishixinxi_suozaidi_rv)
    RecyclerView zuozaidiRv;

    @BindView(R.id.shejishixinxi_fuwudi_rv)
    RecyclerView fuwudiRv;

    @BindView(R.id.shejishi_xinxi_jingyan_tv)
    TextView jingyanTv;

    @BindView(R.id.shejishixinxi_fl_leixing)
    TagFlowLayout leixingFL;
    /**
     * Built in setFuWu over leixingstrings. Its views read selection flags from leixingTags at the
     * same position, so both lists must keep the same length and order.
     */
    TagAdapter leixingadapter;

    @BindView(R.id.shejishixinxi_fl_fengge)
    TagFlowLayout fenggeFL;
    /**
     * Same scheme as leixingadapter, over fenggestrings and fenggeTags.
     */
    TagAdapter fenggetabadapter;

    @BindView(R.id.root_view)
    InterceptTouchRelativeLayout rootView;

    @BindView(R.id.shejishi_xinxi_jianjie_et)
    EditText jianjieEt;

    @BindView(R.id.shejishi_xinxi_feiyongstart_et)
    EditText feiyongStartEt;

    @BindView(R.id.shejishi_xinxi_feiyongend_et)
    EditText feiyongEndEt;

    @BindView(R.id.shejishixinxi_baocun_bt)
    Button baocunBt;


    /**
     * Shows selectsuozaidiList (located cities), which is the list chosen when selectAddType is 2.
     */
    ShejiShiAddressSelectAdapter suozaidiAdapter;
    /**
     * Shows selectfuwudiList (service cities), which is the list chosen when selectAddType is 1.
     */
    ShejiShiAddressSelectAdapter fuwudiAdapter;

    /**
     * Experience text sent on save. It stays empty until the dialog's OK button or the loaded
     * profile sets it, and save refuses to send while it is empty.
     */
    String jingyanstr = "";


    /**
     * Province and city beans from the latest callbacks. They are index-aligned with listShengStr
     * and listShiStr, so a wheel position maps straight to a bean.
     */
    List<AddressShengBean.DataBean2> listSheng = new ArrayList<>();
    List<AddressShengBean.DataBean2> listShi = new ArrayList<>();

    List<String> listShengStr = new ArrayList<>();
    List<String> listShiStr = new ArrayList<>();

    /**
     * Never filled; both address wheels get it when the dialog opens, so they show nothing until
     * the province callback arrives.
     */
    List<String> nulllistStr = new ArrayList<>();

    /**
     * Wheels of the open address dialog. They are null until showAddressDialog first runs, and the
     * province and city callbacks check for that before filling them.
     */
    WheelPicker shengwheel;
    WheelPicker shiwheel;

    /**
     * True once a province (shengBoo) or city (shiBoo) is chosen in the current dialog, either by
     * the user or as the first-item default in the callbacks; OK adds a city only when both are
     * true.
     */
    boolean shengBoo;
    boolean shiBoo;

    /**
     * Chosen cities, each list ending with the "新增" sentinel (id -1), so a size of 1 means nothing
     * is chosen.
     */
    List<AddressShengBean.DataBean2> selectfuwudiList = new ArrayList<>();
    List<AddressShengBean.DataBean2> selectsuozaidiList = new ArrayList<>();

    /**
     * 1 selects the service-city list and any other value the located-city list. It is set on tap
     * or long-press, before the dialog or popup that reads it.
     */
    int selectAddType = 1;


    /**
     * Tag names given to the flow-layout adapters; index i names the tag at index i of fenggeTags
     * or leixingTags.
     */
    List<String> fenggestrings = new ArrayList<>();
    List<String> leixingstrings = new ArrayList<>();
    /**
     * Tag beans whose flag (1 selected, 0 not) drives both how each tag is drawn and which ids are
     * sent on save.
     */
    List<SheJiTagBean.DataBean2> fenggeTags = new ArrayList<>();
    List<SheJiTagBean.DataBean2> leixingTags = new ArrayList<>();
    /**
     * Read from the "intentType" extra, defaulting to 1, and passed unchanged to the update call.
     */
    int intentType = 1;

    /**
     * Tag ids from the saved profile, kept so they can still be applied to tags that load after
     * the profile.
     */
    List<Integer> backleixing = new ArrayList<>();
    List<Integer> backfengge = new ArrayList<>();

    /**
     * Id and name of the province and city chosen in the address dialog; only ShiStr and shiId go
     * into a new list entry.
     */
    int shengId = -1;
    int shiId = -1;

    String ShengStr = "";
    String ShiStr = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shejishi_updatexinxi);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        intentType = getIntent().getIntExtra("intentType", 1);
        initView();
    }

    @Override
    protected SheJiShiUpdatePresenter createPresenter() {
        return new SheJiShiUpdatePresenter(this);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        // setFuWu creates the tag adapters that the tag callbacks notify, so it runs before
        // loadData starts those requests.
        setFuWu();
        // Both city lists are five-column grids.
        fuwudiRv.setLayoutManager(new GridLayoutManager(this, 5));
        zuozaidiRv.setLayoutManager(new GridLayoutManager(this, 5));
        fuwudiAdapter = new ShejiShiAddressSelectAdapter(this, selectfuwudiList);
        fuwudiRv.setAdapter(fuwudiAdapter);
        suozaidiAdapter = new ShejiShiAddressSelectAdapter(this, selectsuozaidiList);
        zuozaidiRv.setAdapter(suozaidiAdapter);
        // Runs after both address adapters exist, because loadData adds the sentinel and notifies
        // them.
        loadData();
        // Only records the touch position and returns false, so the event still reaches the
        // children; the long-press handlers later use lastX/lastY to place the popup.
        rootView.setOnInterceptTouchListener(new InterceptTouchRelativeLayout.OnInterceptTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(MotionEvent event) {
                lastX = event.getRawX();
                lastY = event.getRawY();
                return false;
            }
        });
        fuwudiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the sentinel reacts to a tap: it targets the service list, opens the
                // dialog, then loads provinces, whose callback fills the wheels the dialog just
                // created.
                if (selectfuwudiList.get(position).getId() == -1) {
                    selectAddType = 1;
                    showAddressDialog();
                    mvpPresenter.querysheng();
                }
            }
        });
        suozaidiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same flow for the located-city list, with selectAddType 2.
                if (selectsuozaidiList.get(position).getId() == -1) {
                    selectAddType = 2;
                    showAddressDialog();
                    mvpPresenter.querysheng();
                }
            }
        });
        // A long-press on a real entry records which list it came from, marks it with flag 1, and
        // opens the delete popup for its position; the sentinel is ignored.
        fuwudiAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("zzzzzzzzzzzzzzzz2", "asdasdasd");
                if (selectfuwudiList.get(position).getId() != -1) {

                    Log.e("zzzzzzzzzzzzzzzz", "asdasdasd");
                    selectAddType = 1;
                    selectfuwudiList.get(position).setFlag(1);
                    fuwudiAdapter.notifyDataSetChanged();
                    showDeletePopUp(position);
                }

                return false;
            }
        });
        suozaidiAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                if (selectsuozaidiList.get(position).getId() != -1) {
                    selectAddType = 2;
                    selectsuozaidiList.get(position).setFlag(1);
                    suozaidiAdapter.notifyDataSetChanged();
                    showDeletePopUp(position);
                }

                return false;
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jingyanTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showJingyanDialog();
            }
        });
        baocunBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each selected tag id is appended with a trailing comma, so selected style ids 3
                // and 7 give "3,7,". An empty buffer therefore means no tag is selected.
                StringBuffer fengeStringBuffer = new StringBuffer();
                for (int i = 0; i < fenggeTags.size(); i++) {
                    if (fenggeTags.get(i).getFlag() == 1) {
                        fengeStringBuffer.append(fenggeTags.get(i).getId() + ",");
                    }
                }
                StringBuffer leixingStringBuffer = new StringBuffer();
                for (int i = 0; i < leixingTags.size(); i++) {
                    if (leixingTags.get(i).getFlag() == 1) {
                        leixingStringBuffer.append(leixingTags.get(i).getId() + ",");
                    }
                }
                // City names are joined the same way, skipping the sentinel.
                StringBuffer fuwudiStringBuffer = new StringBuffer();
                for (int i = 0; i < selectfuwudiList.size(); i++) {
                    if (selectfuwudiList.get(i).getId() != -1) {
                        fuwudiStringBuffer.append(selectfuwudiList.get(i).getRegion_name() + ",");
                    }
                }
                StringBuffer zuodiStringBuffer = new StringBuffer();
                for (int i = 0; i < selectsuozaidiList.size(); i++) {
                    if (selectsuozaidiList.get(i).getId() != -1) {
                        zuodiStringBuffer.append(selectsuozaidiList.get(i).getRegion_name() + ",");
                    }
                }
                // Fee fields are sent as typed, even when empty; none of the checks below look at
                // them.
                String feiyongSarts = feiyongStartEt.getText().toString().trim();
                String feiyongEnds = feiyongEndEt.getText().toString().trim();
                Log.e("ffffffffffff", fengeStringBuffer.toString() + "==" + leixingStringBuffer);
                String gongsimc = gongsiNameEt.getText().toString().trim();
                String jianjie = jianjieEt.getText().toString().trim();
                // Checks run in screen order and stop at the first failure with a toast; the
                // request is sent only after all of them pass.
                if (TextUtils.isEmpty(gongsimc)) {
                    Toast.makeText(SheJiShiUpdateXXActivity.this, "请填写公司名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(jingyanstr)) {
                    Toast.makeText(SheJiShiUpdateXXActivity.this, "请选择设计经验", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(jianjie)) {
                    Toast.makeText(SheJiShiUpdateXXActivity.this, "请填写个人简介", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A size of 1 means only the "新增" sentinel is left.
                if (selectsuozaidiList.size() == 1) {
                    Toast.makeText(SheJiShiUpdateXXActivity.this, "请选择至少一个所在地", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectfuwudiList.size() == 1) {
                    Toast.makeText(SheJiShiUpdateXXActivity.this, "请选择至少一个服务地", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(leixingStringBuffer.toString())) {
                    Toast.makeText(SheJiShiUpdateXXActivity.this, "请选择服务类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(fengeStringBuffer.toString())) {
                    Toast.makeText(SheJiShiUpdateXXActivity.this, "请选择擅长风格", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Both update callbacks hide this loading indicator.
                showLoading();
                mvpPresenter.toUpdateJiBenXinXi(intentType, gongsimc, jingyanstr, jianjie, fuwudiStringBuffer.toString(), zuodiStringBuffer.toString(), feiyongSarts, feiyongEnds, leixingStringBuffer.toString(), fengeStringBuffer.toString());
            }
        });
    }

    private void loadData() {
        // One sentinel bean is placed at the end of both lists; every handler recognises it by id
        // -1.
        AddressShengBean.DataBean2 bean = new AddressShengBean.DataBean2();
        bean.setRegion_name("新增");
        bean.setId(-1);
        selectsuozaidiList.add(bean);
        selectfuwudiList.add(bean);
        fuwudiAdapter.notifyDataSetChanged();
        suozaidiAdapter.notifyDataSetChanged();
        // The three requests are independent and their callbacks may arrive in any order, which is
        // why tag selection is applied from both sides.
        mvpPresenter.getFengGeTypes();
        mvpPresenter.getLeiXingTypes();
        mvpPresenter.getSheJiXinXi();
    }

    private void showJingyanDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_jingyan_dialog, null);
        dialog.setContentView(dialogView);


        // Clears the sheet container's background so the layout's own background shows; if the
        // lookup or cast fails, the error is only logged.
        try {
            ViewGroup parent = (ViewGroup) dialogView.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView okbt = dialogView.findViewById(R.id.ok_bt);
        TextView quxiao = dialogView.findViewById(R.id.quxiao_bt);
        WheelPicker jingyanwheel = dialogView.findViewById(R.id.jingyan_wheel);


        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Options run from "1年" through "30年", 30 entries in all.
        final List<String> jingyanList = new ArrayList<>();
        for (int i = 0; i < 30; i++) {
            jingyanList.add((i + 1) + "年");
        }
        // A one-element array so the anonymous listener can update it. It starts at "1年" to match
        // the first item, in case OK is pressed without scrolling.
        final String[] pendingJingyan = {"1年"};
        jingyanwheel.setData(jingyanList);
        jingyanwheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

                Log.i("sssssssssssss", "" + position);
                pendingJingyan[0] = "" + jingyanList.get(position);

            }
        });
        okbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The choice is committed only on OK; cancelling leaves jingyanstr and the text
                // unchanged.
                jingyanstr = pendingJingyan[0];
                jingyanTv.setText(jingyanstr);

                dialog.dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

    @Override
    public void getShengSuccess(AddressShengBean entity) {
        // Any status other than 1 is ignored and the previous lists are kept.
        if (entity.getStatus() != 1) {
            return;
        }
        listSheng.clear();

        listShengStr.clear();

        listSheng.addAll(entity.getResponse_data().getLists());
        for (int i = 0; i < listSheng.size(); i++) {
            listShengStr.add("" + listSheng.get(i).getRegion_name());
        }


        // Without an open dialog the lists are only stored. With a wheel present, a fresh dialog
        // (shengBoo false) defaults to the first province, and cities are then requested for the
        // first province in the list.
        if (shengwheel != null) {
            Log.i("sheng", "" + listShengStr.size());
            shengwheel.setData(listShengStr);
            if (!shengBoo) {
                shengBoo = true;
                ShengStr = listSheng.get(0).getRegion_name();
                shengId = listSheng.get(0).getId();
                shengwheel.setSelectedItemPosition(0);
            }
            mvpPresenter.queryshi("" + listSheng.get(0).getId());
        }
    }

    @Override
    public void getShengFail(String error) {

    }

    @Override
    public void getShiSuccess(AddressShengBean entity) {
        // Same handling as the province callback: a status other than 1 keeps the old city lists.
        if (entity.getStatus() != 1) {
            return;
        }
        listShi.clear();
        listShiStr.clear();

        listShi.addAll(entity.getResponse_data().getLists());
        for (int i = 0; i < listShi.size(); i++) {
            listShiStr.add("" + listShi.get(i).getRegion_name());
        }

        if (shiwheel != null) {
            shiwheel.setData(listShiStr);
            // In a fresh dialog, or right after a province change resets shiBoo, the first city
            // becomes the default, so OK works without touching the city wheel.
            if (!shiBoo) {
                shiBoo = true;
                ShiStr = listShi.get(0).getRegion_name();
                shiId = listShi.get(0).getId();
                shiwheel.setSelectedItemPosition(0);
            }
        }
    }

    @Override
    public void getShiFail(String error) {

    }


    @Override
    public void toJiBenXinXiSuccess(BaseEntity entity) {
        hideLoading();
        // Status 1 closes the screen; otherwise the server's message is shown and the form stays
        // open for another try.
        if (entity.getStatus() == 1) {
            Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "" + entity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toJiBenXinXiFail(String error) {
        // Clears the loading indicator shown on save and reports the error; the form keeps its
        // input.
        hideLoading();
        Toast.makeText(SheJiShiUpdateXXActivity.this, "" + error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getLeiXingTypesSuccess(SheJiTagBean entity) {
        // Replaces the type tags, appends their names for the adapter, and marks the saved ids if
        // the profile has already arrived; the profile callback covers the opposite order.
        if (entity.getStatus() != 1) {
            return;
        }
        leixingTags.clear();
        leixingTags.addAll(entity.getResponse_data().getLists());
        for (int i = 0; i < leixingTags.size(); i++) {
            leixingstrings.add("" + leixingTags.get(i).getName());
        }
        leixingadapter.notifyDataChanged();
        // A nested loop over tags and saved ids: tags with ids 2, 5, 9 and saved ids 5, 9 end with
        // flags 0, 1, 1.
        if (backleixing.size() > 0) {


            for (int i = 0; i < leixingTags.size(); i++) {
                for (int j = 0; j < backleixing.size(); j++) {
                    if (leixingTags.get(i).getId() == backleixing.get(j)) {
                        leixingTags.get(i).setFlag(1);
                    }
                }
            }

            leixingadapter.notifyDataChanged();
        }
    }

    @Override
    public void getLeiXingTypesFail(String error) {


    }

    @Override
    public void getFenGeTypesSuccess(SheJiTagBean entity) {
        // Style-tag counterpart of the type callback, using backfengge and fenggetabadapter.
        if (entity.getStatus() != 1) {
            return;
        }
        fenggeTags.clear();
        fenggeTags.addAll(entity.getResponse_data().getLists());
        for (int i = 0; i < fenggeTags.size(); i++) {
            fenggestrings.add("" + fenggeTags.get(i).getName());
        }
        fenggetabadapter.notifyDataChanged();
        if (backfengge.size() > 0) {
            for (int i = 0; i < fenggeTags.size(); i++) {
                for (int j = 0; j < backfengge.size(); j++) {
                    if (fenggeTags.get(i).getId() == backfengge.get(j)) {
                        fenggeTags.get(i).setFlag(1);
                    }
                }
            }

            fenggetabadapter.notifyDataChanged();
        }
    }

    @Override
    public void getFenGeTypesFail(String error) {
    }

    @Override
    public void getSheJiXinXiSuccess(SheJiXinXiEntity entity) {
        // A status other than 1 leaves the form with its defaults.
        if (entity.getStatus() == 1) {
            // Text fields are filled only when the server value is non-empty; the fees below are
            // set regardless.
            if (!TextUtils.isEmpty(entity.getResponse_data().getCompany_name())) {
                gongsiNameEt.setText("" + entity.getResponse_data().getCompany_name());
            }
            if (!TextUtils.isEmpty(entity.getResponse_data().getExperience())) {
                jingyanTv.setText("" + entity.getResponse_data().getExperience());
                jingyanstr = "" + entity.getResponse_data().getExperience();
            }
            if (!TextUtils.isEmpty(entity.getResponse_data().getDesc())) {
                jianjieEt.setText("" + entity.getResponse_data().getDesc());
            }
            feiyongStartEt.setText("" + entity.getResponse_data().getMinimum_cost());
            feiyongEndEt.setText("" + entity.getResponse_data().getMaximum_cost());
            // Saved tag ids are kept for tags that load later, and applied further down to tags
            // already loaded.
            backleixing.addAll(entity.getResponse_data().getService_type());
            backfengge.addAll(entity.getResponse_data().getGood_at_style());


            // Rebuilds both lists from the saved names. Each entry's id is its index (0, 1, 2…),
            // which only needs to differ from the sentinel's -1, since save sends names, not ids.
            selectfuwudiList.clear();
            selectsuozaidiList.clear();
            for (int i = 0; i < entity.getResponse_data().getService_city().size(); i++) {
                AddressShengBean.DataBean2 bean = new AddressShengBean.DataBean2();
                bean.setRegion_name("" + entity.getResponse_data().getService_city().get(i));
                bean.setId(i);
                selectfuwudiList.add(bean);
            }
            for (int i = 0; i < entity.getResponse_data().getCity().size(); i++) {
                AddressShengBean.DataBean2 bean = new AddressShengBean.DataBean2();
                bean.setRegion_name("" + entity.getResponse_data().getCity().get(i));
                bean.setId(i);
                selectsuozaidiList.add(bean);
            }
            // The sentinel goes back at the end of both lists.
            AddressShengBean.DataBean2 bean = new AddressShengBean.DataBean2();
            bean.setRegion_name("新增");
            bean.setId(-1);
            selectsuozaidiList.add(bean);
            selectfuwudiList.add(bean);
            suozaidiAdapter.notifyDataSetChanged();
            fuwudiAdapter.notifyDataSetChanged();
            // Applies saved ids only if the tags have already loaded; otherwise the tag callbacks
            // apply them.
            if (fenggeTags.size() > 0) {
                for (int i = 0; i < fenggeTags.size(); i++) {
                    for (int j = 0; j < backfengge.size(); j++) {
                        if (fenggeTags.get(i).getId() == backfengge.get(j)) {
                            fenggeTags.get(i).setFlag(1);
                        }
                    }
                }

                fenggetabadapter.notifyDataChanged();
            }
            if (leixingTags.size() > 0) {
                for (int i = 0; i < leixingTags.size(); i++) {
                    for (int j = 0; j < backleixing.size(); j++) {
                        if (leixingTags.get(i).getId() == backleixing.get(j)) {
                            leixingTags.get(i).setFlag(1);
                        }
                    }
                }

                leixingadapter.notifyDataChanged();
            }
        }
    }

    @Override
    public void getSheJiXinXiFail(String error) {

    }

    private void showAddressDialog() {
        // Resets the choice flags so the callbacks pick fresh defaults for this dialog.
        shengBoo = false;
        shiBoo = false;
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.layout_address_dialog, null);
        dialog.setContentView(dialogView);


        try {
            ViewGroup parent = (ViewGroup) dialogView.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        TextView okbt = dialogView.findViewById(R.id.ok_bt);
        TextView quxiao = dialogView.findViewById(R.id.quxiao_bt);
        // Kept in fields because the province and city callbacks fill these wheels once the
        // presenter answers.
        shengwheel = dialogView.findViewById(R.id.sheng_wheel);
        shiwheel = dialogView.findViewById(R.id.shi_wheel);


        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Empty data until the province callback arrives.
        shengwheel.setData(nulllistStr);
        shiwheel.setData(nulllistStr);

        // A province change records it, clears the city choice, and requests that province's
        // cities; the city callback then defaults to the first city.
        shengwheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {

                Log.i("sssssssssssss", "" + position);
                shengBoo = true;
                shiBoo = false;
                shengId = listSheng.get(position).getId();
                ShengStr = listSheng.get(position).getRegion_name();
                mvpPresenter.queryshi("" + listSheng.get(position).getId());
            }
        });
        // Records the city the user scrolled to.
        shiwheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                ShiStr = listShi.get(position).getRegion_name();
                shiId = listShi.get(position).getId();
                shiBoo = true;
            }
        });

        okbt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adds the city only when both a province and a city are set; otherwise the dialog
                // just closes.
                if (shengBoo && shiBoo) {


                    setDiZhiData();
                }
                dialog.dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }

    /**
     * Adds the chosen city to the list picked by selectAddType. A city whose name is already in the
     * list is skipped. The new entry goes at the sentinel's index, so "新增" stays last: [A, B, 新增]
     * has the sentinel at 2 and becomes [A, B, C, 新增].
     */
    private void setDiZhiData() {
        // The new entry takes the dialog's city id and name.
        AddressShengBean.DataBean2 bean = new AddressShengBean.DataBean2();
        bean.setId(shiId);
        bean.setRegion_name(ShiStr);
        boolean isok = true;
        // Stays 0 only if the list holds no sentinel; the loop below sets it to the sentinel's
        // index.
        int addposition = 0;
        if (selectAddType == 1) {
            // The loop runs to the end instead of stopping at a duplicate, so it also finds the
            // sentinel's index.
            for (int i = 0; i < selectfuwudiList.size(); i++) {
                if (TextUtils.equals(bean.getRegion_name(), selectfuwudiList.get(i).getRegion_name())) {
                    isok = false;
                }
                if (selectfuwudiList.get(i).getId() == -1) {
                    addposition = i;
                }
            }
            if (isok) {

                selectfuwudiList.add(addposition, bean);
                fuwudiAdapter.notifyDataSetChanged();
            }
        } else {
            for (int i = 0; i < selectsuozaidiList.size(); i++) {
                if (TextUtils.equals(bean.getRegion_name(), selectsuozaidiList.get(i).getRegion_name())) {
                    isok = false;
                }
                if (selectsuozaidiList.get(i).getId() == -1) {
                    addposition = i;
                }
            }
            if (isok) {
                selectsuozaidiList.add(addposition, bean);
                suozaidiAdapter.notifyDataSetChanged();
            }
        }

    }

    float lastX;
    float lastY;

    @SuppressLint("NewApi")
    private void showDeletePopUp(final int position) {
        // Builds a popup from a white rounded CardView holding a "删除" label; tapping anywhere on
        // the card deletes the entry.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.HORIZONTAL);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        TextView tv = new TextView(this);
        tv.setWidth(0);
        tv.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.TRANSPARENT);
        tv.setText("删除");
        tv.setTextColor(Color.BLACK);
        layout.addView(tv, params1);


        CardView cardView = new CardView(this);
        cardView.setLayoutParams(new
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));// 占满父容器
        cardView.setPreventCornerOverlap(true);        // 防止内容溢出卡片边界
        cardView.setCardBackgroundColor(Color.parseColor("#ffffff"));     // 卡片背景色
        cardView.setRadius(10f); // 设置圆角
        cardView. setClickable(true);                // 开启点击反馈效果

        // 配置内边距（单位：像素）
        int padding = 5;
        cardView.setContentPadding(padding, padding, padding, padding);

        // 添加子 View 到 CardView 中
        cardView.addView(layout, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Fixed size of 200 by 100 pixels.
        final PopupWindow popupWindow = new PopupWindow(cardView, 200, 100);
        //在5.0以上的系统可以设置popupWindow的阴影
        popupWindow.setElevation(10);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // A background drawable, together with outside-touchable, lets a touch outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Removes the entry at the position captured at long-press from the list chosen by
        // selectAddType. The sentinel can't reach here because long-press ignores it.
        cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectAddType == 1) {
                    selectfuwudiList.remove(position);
                    fuwudiAdapter.notifyDataSetChanged();
                } else {
                    selectsuozaidiList.remove(position);
                    suozaidiAdapter.notifyDataSetChanged();
                }

                popupWindow.dismiss();
            }
        });

        // Placed up and left of the last touch: a touch at (500, 900) puts the popup's top-left
        // corner at (400, 700).
        popupWindow.showAtLocation(rootView, Gravity.LEFT | Gravity.TOP, (int) lastX - 100, (int) lastY - 200);
        // On every dismissal, by delete or by an outside touch, all flags in the affected list go
        // back to 0 and the list is redrawn.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (selectAddType == 1) {
                    for (int i = 0; i < selectfuwudiList.size(); i++) {
                        selectfuwudiList.get(i).setFlag(0);
                    }
                    fuwudiAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < selectsuozaidiList.size(); i++) {
                        selectsuozaidiList.get(i).setFlag(0);
                    }
                    suozaidiAdapter.notifyDataSetChanged();
                }


            }
        });
    }

    @SuppressLint("NewApi")
    private void setFuWu() {
        // Each tag view reads its flag from fenggeTags at the same position. Selected tags get the
        // "true" shape in green (#21C078), the others the "false" shape in grey (#656565).
        fenggetabadapter = new TagAdapter<String>(fenggestrings) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView textView = (TextView) LayoutInflater.from(SheJiShiUpdateXXActivity.this)
                        .inflate(R.layout.tv_shejitag_tv, fenggeFL, false);
                textView.setText(o);
                if (fenggeTags.get(position).getFlag() == 1) {
                    textView.setBackgroundResource(R.drawable.shape_shejitag_true);
                    textView.setTextColor(Color.parseColor("#21C078"));
                } else {
                    textView.setBackgroundResource(R.drawable.shape_shejitag_false);
                    textView.setTextColor(Color.parseColor("#656565"));
                }

                return textView;
            }
        };
        fenggeFL.setAdapter(fenggetabadapter);
        fenggeFL.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // A click toggles the flag between 0 and 1, and notifyDataChanged rebuilds the
                // views to show the change.
                if (fenggeTags.get(position).getFlag() == 0) {
                    fenggeTags.get(position).setFlag(1);
                } else {
                    fenggeTags.get(position).setFlag(0);
                }
                fenggetabadapter.notifyDataChanged();
                return false;
            }
        });

        // Same rendering and toggling for the type tags, backed by leixingstrings and leixingTags.
        leixingadapter = new TagAdapter<String>(leixingstrings) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView textView = (TextView) LayoutInflater.from(SheJiShiUpdateXXActivity.this)
                        .inflate(R.layout.tv_shejitag_tv, leixingFL, false);
                textView.setText(o);
                if (leixingTags.get(position).getFlag() == 1) {
                    textView.setBackgroundResource(R.drawable.shape_shejitag_true);
                    textView.setTextColor(Color.parseColor("#21C078"));
                } else {
                    textView.setBackgroundResource(R.drawable.shape_shejitag_false);
                    textView.setTextColor(Color.parseColor("#656565"));
                }

                return textView;
            }
        };
        leixingFL.setAdapter(leixingadapter);
        leixingFL.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Toggles the type tag's flag; save sends the ids of the tags whose flag is 1.
                if (leixingTags.get(position).getFlag() == 0) {
                    leixingTags.get(position).setFlag(1);
                } else {
                    leixingTags.get(position).setFlag(0);
                }
                leixingadapter.notifyDataChanged();
                return false;
            }
        });
    }

}
