/*
 * Screen for adding a house record (intentType 1), editing one (2) or viewing one read-only (any
 * other value). The user picks a city from a two-wheel province/city bottom sheet, types a
 * community name and an area, picks a room type from a wheel, and adds images to a grid whose list
 * ends with an "ADD" placeholder tile. Submitting checks the fields, then uploads the images one
 * at a time through the presenter; each returned URL is collected in setTu, which starts the next
 * upload until all are done and then sends the comma-joined URLs to toAddFangWu. Presenter
 * callbacks refill shared lists of provinces, cities and room types, and the wheel listeners index
 * those lists by position.
 */
package com.hr.zhinengjiaju5G.ui.activity.me;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.AddressShengBean;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.FangAnShaiXuanEntity;
import com.hr.zhinengjiaju5G.model.FangWuInfoEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.ZhiHuiAnLiShaiEntity;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.adapter.SelectIamgesShowAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.FangWuPresenter;
import com.hr.zhinengjiaju5G.ui.view.FangWuView;
import com.hr.zhinengjiaju5G.utils.GifSizeFilter;
import com.hr.zhinengjiaju5G.utils.MoneyValueFilter;
import com.hr.zhinengjiaju5G.utils.ZhihuGlideEngine;
import com.hr.zhinengjiaju5G.widget.TextUtil;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the FangWuView callbacks for image uploads, region and room-type lists, loading a
 * record and saving it.
 */
public class AddFangWuActivity extends BaseMvpActivity<FangWuPresenter> implements FangWuView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.dizhi_tv)
    TextView dizhiTv;
    @BindView(R.id.dizhi_rel)
    RelativeLayout dizhiRel;
    @BindView(R.id.mingcheng_et)
    EditText mingchengEt;
    @BindView(R.id.huxing_tv)
    TextView huxingTv;
    @BindView(R.id.huxing_rel)
    RelativeLayout huxingRel;
    @BindView(R.id.mianji_et)
    EditText mianjiEt;
    @BindView(R.id.fabu_rv)
    RecyclerView recyclerView;
    @BindView(R.id.fabu_bt)
    Button fabuBt;
    @BindView(R.id.dizhiyoujian)
    ImageView dizhiYJ;
    @BindView(R.id.mingchengyoujian)
    ImageView mingchengYJ;
    @BindView(R.id.huxingyoujian)
    ImageView huxingYJ;
    SelectIamgesShowAdapter imagesadapter;


    /**
     * Request code passed to the Matisse picker and matched again in onActivityResult.
     */
    static final int REQUEST_ZHIHU_CODE_CHOOSE = 110;//知乎选择照片

    /**
     * Image paths or URLs shown in the grid; in modes 1 and 2 the literal "ADD" is kept as the
     * last entry and drawn as the add tile, while mode 3 never holds it.
     */
    List<String> listPath = new ArrayList<>();
    /**
     * Rebuilt on every preview tap from listPath without the "ADD" entry.
     */
    List<String> showList = new ArrayList<>();
    /**
     * Snapshot of the non-"ADD" paths taken at submit time; setTu indexes it by the count of URLs
     * received so far.
     */
    List<String> uploadList = new ArrayList<>();

    /**
     * 1 adds, 2 edits, any other value shows the record read-only; defaults to 1 when the extra is
     * missing.
     */
    int intentType = 1;
    /**
     * Whether a province and a city are chosen in the currently open address dialog; both are
     * reset on each opening and both must be true for OK to apply a city.
     */
    boolean shengBoo, shiBoo;


    private static final int PRC_PHOTO_PICKER = 1;
    static final int REQUEST_TAKEPHOTO_CODE_CHOOSE = 111;

    /**
     * Pending room-type choice from the wheel, copied to huxingIdTrue and huxingStrTrue only when
     * OK is pressed.
     */
    String huxingstr="";
    int huxingId=-1;

    WheelPicker huxingwheel;

    List<AddressShengBean.DataBean2> listSheng=new ArrayList<>();
    List<AddressShengBean.DataBean2> listShi=new ArrayList<>();
    List<FangAnShaiXuanEntity.DataBean2> listHuXing=new ArrayList<>();
    List<String> listHuXingStr=new ArrayList<>();
    WheelPicker shengwheel,shiwheel;
    List<String> listShengStr=new ArrayList<>();
    List<String> listShiStr=new ArrayList<>();
    /**
     * Never filled, so setting it blanks a wheel until region data arrives.
     */
    List<String> nulllistStr=new ArrayList<>();
    /**
     * Committed room-type id sent on save; -1 means none and blocks submission.
     */
    int huxingIdTrue=-1;
    String huxingStrTrue="";
    String shiStrTrue="";

    /**
     * Committed city id sent on save; set by the address dialog's OK or by a loaded record, and -1
     * blocks submission.
     */
    int shiIdTrue=-1;
    /**
     * Stays 0 in add mode and is passed as-is to toAddFangWu in every mode.
     */
    int fangwuId=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fangqu_info);
        intentType = getIntent().getIntExtra("intentType",1);
        if(intentType!=1){
            fangwuId=getIntent().getIntExtra("fangwuId",0);
        }
        initView();

    }

    @Override
    protected FangWuPresenter createPresenter() {
        return new FangWuPresenter(this);
    }

    private void initView() {
        if(intentType==1){
            // Add mode starts with only the add tile.
            listPath.add("ADD");
            title.setText("添加房屋");
        }else if(intentType==2){
            title.setText("房屋信息");
            // Edit mode: the image list and fields are filled later by getFangWuInfoSuccess.
            mvpPresenter.getFangWuInfo(fangwuId);
        }else{
            title.setText("房屋信息");
            // Read-only mode hides the arrow icons, disables both text fields and hides the submit
            // button; the picker rows also return early when intentType is 3.
            dizhiYJ.setVisibility(View.GONE);
            mingchengEt.setEnabled(false);
            mingchengYJ.setVisibility(View.GONE);
            huxingYJ.setVisibility(View.GONE);
            mianjiEt.setEnabled(false);
            fabuBt.setVisibility(View.GONE);
            mvpPresenter.getFangWuInfo(fangwuId);
        }

        // Room types are requested up front so the wheel already has data when the user first
        // opens it.
        mvpPresenter.getZhiHuiAnLiTypes();
        mianjiEt.setFilters(new InputFilter[]{new MoneyValueFilter().setDigits(2)});
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));//纵向三列网格布局模式
        imagesadapter = new SelectIamgesShowAdapter(this, listPath,intentType);
        recyclerView.setAdapter(imagesadapter);
        imagesadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The "ADD" tile opens the picker; any other tile opens the preview.
                if (listPath.get(position).equals("ADD")) {
                    initChoosePicZhihu();
                } else {
                    //显示图片
                    showList.clear();
                    // Because "ADD" is always last, a real image has the same index in showList as
                    // in listPath, so position can be passed unchanged; for [a, b, ADD], tapping b
                    // at 1 previews showList [a, b] at index 1.
                    for (int j = 0; j < listPath.size(); j++) {
                        if (!listPath.get(j).equals("ADD")) {
                            showList.add(listPath.get(j));
                        }
                    }
                    MyApplication.showimages(AddFangWuActivity.this, showList, position);
                }
            }
        });
        imagesadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The grid shows listPath directly, so the child position is also the index to
                // remove.
                if (view.getId() == R.id.select_delete_img) {
                    listPath.remove(position);
                    imagesadapter.notifyDataSetChanged();
                }
            }
        });
        fabuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order city, name, room type, area, then images; the first failure
                // shows a toast and stops.
                if(shiIdTrue==-1){
                    Toast.makeText(AddFangWuActivity.this, "请选择所在城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtil.isEmpty(mingchengEt.getText().toString())){
                    Toast.makeText(AddFangWuActivity.this, "请输入小区名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(huxingIdTrue==-1){
                    Toast.makeText(AddFangWuActivity.this, "请选择户型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if(TextUtil.isEmpty(mianjiEt.getText().toString())){
                    Toast.makeText(AddFangWuActivity.this, "请输入房屋面积", Toast.LENGTH_SHORT).show();
                    return;
                }
                // In add and edit modes the list always holds "ADD", so a size above 1 means at
                // least one real image; [ADD] alone has size 1 and gives the upload prompt.
                if(listPath.size()>1){
                    uploadList.clear();
                    showLoading();
                    for (int i = 0; i < listPath.size(); i++) {
                        if (!listPath.get(i).equals("ADD")) {
                            uploadList.add("" + listPath.get(i));
                        }
                    }
                    // The button stays disabled until uploadFail, toAddFangWuSuccess or
                    // toAddFangWuFail makes it clickable again.
                    fabuBt.setClickable(false);
                    showLoading();
                    // Only the first image is uploaded here; the rest are chained from setTu as
                    // each upload succeeds.
                    mvpPresenter.upload(uploadList.get(0));
                }else{
                    Toast.makeText(AddFangWuActivity.this, "请上传房屋图片", Toast.LENGTH_SHORT).show();
                }
            }
        });
        dizhiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(intentType==3){
                    return;
                }
                // The dialog is created before querysheng so shengwheel exists when
                // getShengSuccess arrives, since that callback fills the wheel only when it is
                // non-null.
                showAddressDialog();
                mvpPresenter.querysheng();
            }
        });

        huxingRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(intentType==3){
                    return;
                }
                // showHuXingDialog assigns a fresh huxingwheel, so the block below fills the new
                // wheel with the cached room types and presets the first one, so OK without
                // scrolling commits it.
                showHuXingDialog();
                if (huxingwheel != null) {
                    // With no cached room types the list is requested again, and
                    // getZhiHuiAnLiTypsSuccess fills the wheel when the reply arrives.
                    if(listHuXingStr.size()==0){
                        //重新获取数据
                        mvpPresenter.getZhiHuiAnLiTypes();
                    }
                    huxingwheel.setData(listHuXingStr);
                    if (listHuXing.size() > 0) {
                        huxingstr=""+listHuXing.get(0).getName();
                        huxingId=listHuXing.get(0).getId();
                    }
                }
            }
        });
    }

    /**
     * Opens the picker for images only with a camera tile, up to 10000 selections, a GifSizeFilter
     * of 320 by 320 and 5 * 1024 * 1024 = 5242880 bytes, portrait orientation and 0.85 thumbnail
     * scale; results return with REQUEST_ZHIHU_CODE_CHOOSE.
     */
    private void initChoosePicZhihu() {
        Matisse
                .from(this)
                .choose(MimeType.ofImage())//只显示照片
                .theme(R.style.Matisse_Dracula)//黑色主题
                .capture(true)//选择照片时，是否显示拍照
                .maxSelectable(10000)      //图片选择的最多数量
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)//缩放比例
                .imageEngine(new ZhihuGlideEngine())
                .forResult(REQUEST_ZHIHU_CODE_CHOOSE);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_ZHIHU_CODE_CHOOSE:
                if (resultCode == Activity.RESULT_OK) {
                    mSelected.clear();
                    // A captured video wins over a captured image, which wins over the gallery
                    // selection; only one of the three is taken.
                    if (TextUtil.isEmpty(Matisse.obtainCaptureVideoResult(data))) {
                        if (TextUtil.isEmpty(Matisse.obtainCaptureImageResult(data))) {
                            mSelected = Matisse.obtainSelectPathResult(data);
                        } else {
                            mSelected.add(Matisse.obtainCaptureImageResult(data));
                        }
                    } else {
                        mSelected.add(Matisse.obtainCaptureVideoResult(data));
                    }
                    // "ADD" is removed, the new paths appended and "ADD" added back so it stays
                    // last; [a, ADD] plus [b, c] becomes [a, b, c, ADD].
                    listPath.remove("ADD");
                    if (mSelected != null && mSelected.size() > 0) {
                        for (int i = 0; i < mSelected.size(); i++) {
                            listPath.add("" + mSelected.get(i));
                        }
                        listPath.add("ADD");
                        imagesadapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }
    }
    /**
     * Results of the latest pick; replaced by the selection list or cleared and given one captured
     * path.
     */
    List<String> mSelected = new ArrayList<>();

    @Override
    public void uploadSuccess(UploadEntity bean) {
        // Status 1 means the server accepted the file; any other status is handled as a failure.
        if (bean.getStatus() == 1) {
            setTu("" + bean.getResponse_data());
        } else {
            uploadFail("");
        }
    }

    @Override
    public void uploadFail(String error) {
        // Clearing urls makes the next submit start again from the first image instead of
        // resuming.
        fabuBt.setClickable(true);
        urls.clear();
        hideLoading();
        Toast.makeText(AddFangWuActivity.this, "上传失败,请检查网络", Toast.LENGTH_LONG).show();
    }


    /**
     * Uploaded URLs in the same order as uploadList, because each upload starts only after the
     * previous one returns.
     */
    List<String> urls = new ArrayList<>();

    /**
     * With three images: upload(0) returns, urls has 1 of 3 so upload(1) starts, then upload(2),
     * and at 3 of 3 the record is saved with "u1,u2,u3," including the trailing comma.
     */
    private void setTu(String url) {
        urls.add(url);
        if (urls.size() == uploadList.size()) {
            String mingcheng=mingchengEt.getText().toString().trim();
            String mianji=mianjiEt.getText().toString().trim();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < urls.size(); i++) {
                sb.append(urls.get(i) + ",");
            }
            mvpPresenter.toAddFangWu(fangwuId,shiIdTrue,mingcheng,huxingIdTrue,mianji,sb.toString());
            // Cleared after sending so a later submit starts with an empty URL list.
            urls.clear();
            Toast.makeText(AddFangWuActivity.this, "上传完成", Toast.LENGTH_SHORT).show();
        }else{
            mvpPresenter.upload(uploadList.get(urls.size()));
        }
    }

    /**
     * Pending choices of the address dialog; only shiId and ShiStr are copied to the committed
     * fields on OK.
     */
    int shengId=-1;
    int shiId=-1;
    String ShengStr="";
    String ShiStr="";
    /**
     * Builds a new bottom sheet on every call and replaces huxingwheel with its wheel.
     */
    private void showHuXingDialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.layout_jingyan_dialog, null);
        dialog.setContentView(view);
        // Makes the sheet's container transparent; the catch keeps the dialog usable if the parent
        // is not a ViewGroup.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView okBt = view.findViewById(R.id.ok_bt);
        TextView cancelBt = view.findViewById(R.id.quxiao_bt);
        huxingwheel = view.findViewById(R.id.jingyan_wheel);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // Positions map into listHuXing because the wheel data is built from that list in the same
        // order.
        huxingwheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Log.i("sssssssssssss",""+position);
                huxingId=listHuXing.get(position).getId();
                huxingstr=""+listHuXing.get(position).getName();
            }
        });
        okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // OK commits the pending choice; cancel keeps the previous one.
                huxingIdTrue=huxingId;
                huxingStrTrue=huxingstr;
                huxingTv.setText(huxingstr);
                dialog.dismiss();
            }
        });
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getShengSuccess(AddressShengBean menuBean) {
        // listSheng and listShengStr are rebuilt together so wheel positions match list indices.
        if(menuBean.getStatus()==1){
            listSheng.clear();
            listShengStr.clear();
            listSheng.addAll(menuBean.getResponse_data().getLists());
            for (int i=0;i<listSheng.size();i++){
                listShengStr.add(""+listSheng.get(i).getRegion_name());
            }
            // shengwheel stays null until the first address dialog, so a reply before that only
            // updates the lists.
            if(shengwheel!=null){
                Log.i("sheng",""+listShengStr.size());
                shengwheel.setData(listShengStr);
                // The first load in each dialog session selects the first province so OK has a
                // valid province without scrolling.
                if(!shengBoo){
                    shengBoo=true;
                    ShengStr=listSheng.get(0).getRegion_name();
                    shengId=listSheng.get(0).getId();
                    shengwheel.setSelectedItemPosition(0);
                }
                // Cities of the first province are requested after each province load, independent
                // of the wheel's current position.
                mvpPresenter.queryshi(""+listSheng.get(0).getId());
            }
        }
    }

    @Override
    public void getShengFail(String error) {

    }

    @Override
    public void getShiSuccess(AddressShengBean menuBean) {
        // listShi and listShiStr are rebuilt together, mirroring getShengSuccess.
        if(menuBean.getStatus()==1){
            listShi.clear();
            listShiStr.clear();
            listShi.addAll(menuBean.getResponse_data().getLists());
            for (int i=0;i<listShi.size();i++){
                listShiStr.add(""+listShi.get(i).getRegion_name());
            }
            if(shiwheel!=null){
                shiwheel.setData(listShiStr);
                // After a province change shiBoo is false, so the new list's first city becomes
                // the pending choice and marks the city as chosen.
                if(!shiBoo){
                    shiBoo=true;
                    ShiStr=listShi.get(0).getRegion_name();
                    shiId=listShi.get(0).getId();
                    shiwheel.setSelectedItemPosition(0);
                }
            }
        }
    }

    @Override
    public void getShiFail(String error) {

    }

    @Override
    public void getZhiHuiAnLiTypsSuccess(ZhiHuiAnLiShaiEntity bean) {
        // Room types come from the response's room list; names and entries are kept in matching
        // order.
        if(bean.getStatus()==1){
            listHuXing.clear();
            listHuXingStr.clear();
            listHuXing.addAll(bean.getResponse_data().getRoom());
            for(int i=0;i<listHuXing.size();i++){
                // listHuXingStr is cleared here together with listHuXing.
                listHuXingStr.add(""+listHuXing.get(i).getName());
            }
            // The wheel is updated only once a room-type dialog has been opened.
            if (huxingwheel != null) {
                huxingwheel.setData(listHuXingStr);
                if (listHuXing.size() > 0) {
                    huxingstr=""+listHuXing.get(0).getName();
                    huxingId=listHuXing.get(0).getId();
                }
            }
        }
    }

    @Override
    public void getZhiHuiAnLiTypsFail(String error) {

    }

    @Override
    public void toAddFangWuSuccess(BaseEntity entity) {
        // The button is re-enabled and loading hidden whatever the server status.
        hideLoading();
        fabuBt.setClickable(true);
        if(entity.getStatus()==1){
            // Posts "meRefresh" with 2 on the bus, then shows a message for add or save mode and
            // closes the screen; a non-1 status shows the server's message and stays open.
            RxFlowableBus.getInstance().post("meRefresh", 2);
            if(intentType==1){
                Toast.makeText(AddFangWuActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(AddFangWuActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
            }
            finish();
        }else{
            Toast.makeText(AddFangWuActivity.this, ""+entity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toAddFangWuFail(String error) {
        // Re-enables submission so the user can retry after a failed save.
        fabuBt.setClickable(true);
        hideLoading();
        Toast.makeText(AddFangWuActivity.this, "" + error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getFangWuInfoSuccess(FangWuInfoEntity bean) {
        // Filling the committed ids lets an edited record be submitted without reopening the
        // pickers.
        if (bean.getStatus() == 1) {
            shiIdTrue=bean.getResponse_data().getCity_id();
            huxingIdTrue=bean.getResponse_data().getHouse_id();
            dizhiTv.setText(""+bean.getResponse_data().getCity_name());
            mingchengEt.setText(""+bean.getResponse_data().getTitle());
            huxingTv.setText(""+bean.getResponse_data().getHouse_name());
            mianjiEt.setText(""+bean.getResponse_data().getMeasure());
            // Edit mode appends the add tile after the stored images; read-only mode shows only
            // the stored images.
            if(intentType==2){
                listPath.addAll(bean.getResponse_data().getImg());
                listPath.add("ADD");
            }else if(intentType==3){
                listPath.addAll(bean.getResponse_data().getImg());
            }
            imagesadapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getFangWuInfoFail(String error) {

    }
    /**
     * Resets both flags so OK needs fresh data from this session, and blanks both wheels until
     * provinces and cities arrive.
     */
    private void showAddressDialog() {
        shengBoo=false;
        shiBoo=false;
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.layout_address_dialog, null);
        dialog.setContentView(view);
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        TextView okBt = view.findViewById(R.id.ok_bt);
        TextView cancelBt = view.findViewById(R.id.quxiao_bt);
        shengwheel = view.findViewById(R.id.sheng_wheel);
        shiwheel = view.findViewById(R.id.shi_wheel);

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        shengwheel.setData(nulllistStr);
        shiwheel.setData(nulllistStr);
        shengwheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                Log.i("sssssssssssss",""+position);
                // Choosing a province clears the city choice until getShiSuccess loads that
                // province's cities and selects the first.
                shengBoo=true;
                shiBoo=false;
                shengId=listSheng.get(position).getId();
                ShengStr=listSheng.get(position).getRegion_name();
                mvpPresenter.queryshi(""+listSheng.get(position).getId());
            }
        });
        shiwheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                ShiStr=listShi.get(position).getRegion_name();
                shiId=listShi.get(position).getId();
                shiBoo=true;
            }
        });
        okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both flags are needed; pressing OK before the city list arrives keeps the
                // previously committed city.
                if(shengBoo && shiBoo){
                    shiIdTrue=shiId;
                    shiStrTrue=ShiStr;
                    dizhiTv.setText(ShiStr);
                }
                dialog.dismiss();
            }
        });
        cancelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
}
