/*
 * Collects a company's entry application or profile edit (text fields, five single images, a grid
 * of certificate images and a grid of other images), then uploads every image and submits the
 * returned values. The intentType extra picks the mode: it changes the title, the button text and
 * whether the certificate block shows, and it is passed on with the submission. On creation the
 * screen asks the presenter for existing info to fill the form, and it listens on the
 * "addressSelect" bus channel for address picks. Image picks come back through Matisse in
 * onActivityResult, where the shared selectType field decides which slot gets the result.
 * Submission is a chain of presenter uploads, one file at a time: the five single images, then the
 * certificates, then any other images; each success callback stores the returned value and
 * requests the next upload, and the last step calls toZhuangHuanShenQing.
 */
package com.hr.zhinengjiaju5G.ui.activity.zhuangxiugongsi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.AddressSelectBean;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.model.UserEntity;
import com.hr.zhinengjiaju5G.model.ZhuangHuangInfoEntity;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.activity.XieYiActivity;
import com.hr.zhinengjiaju5G.ui.activity.shangjia.AddressSelectActivity;
import com.hr.zhinengjiaju5G.ui.adapter.SelectIamgesShowAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.ZhuangXiuPresenter;
import com.hr.zhinengjiaju5G.ui.view.ZhuangXiuView;
import com.hr.zhinengjiaju5G.utils.GifSizeFilter;
import com.hr.zhinengjiaju5G.utils.ZhihuGlideEngine;
import com.hr.zhinengjiaju5G.widget.RoundLayout;
import com.hr.zhinengjiaju5G.widget.TextUtil;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;
import com.zyp.cardview.YcCardView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * MVP view. createPresenter supplies the presenter, and the presenter reports back through the
 * ZhuangXiuView callbacks implemented below (upload stages 1–3, submission, info load, user
 * query).
 */
public class ZhuangXiuShenQingActivity extends BaseMvpActivity<ZhuangXiuPresenter> implements ZhuangXiuView {

    private static final int PRC_PHOTO_PICKER = 1;

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shejishishiming_bt)
    Button baocunBt;

    @BindView(R.id.zhuanghuan_update_lin_gone)
    LinearLayout updateGoneLin;
    @BindView(R.id.zhuanghuang_update_lin)
    LinearLayout updateLin;
    @BindView(R.id.shangjia_ruzhu_xieyi_lin)
    LinearLayout xieyiLin;

    @BindView(R.id.mingcheng_rel)
    RelativeLayout mingchengRel;
    @BindView(R.id.mingcheng_et)
    EditText mingchengEt;
    @BindView(R.id.dizhi_rel)
    RelativeLayout dizhiRel;
    @BindView(R.id.dizhi_et)
    TextView dizhiEt;
    @BindView(R.id.menpai_rel)
    RelativeLayout menpaiRel;
    @BindView(R.id.menpai_et)
    EditText menpaiEt;
    @BindView(R.id.dianhua_rel)
    RelativeLayout dianhuaRel;
    @BindView(R.id.dianhua_et)
    EditText dianhuaEt;
    @BindView(R.id.gongsijieshao_et)
    EditText jieshaoEt;
    @BindView(R.id.gongsilogo_img)
    ImageView logoImg;
    @BindView(R.id.shouchi_img)
    ImageView shouchiImg;

    @BindView(R.id.shejishishiming_shenfen_zheng_img)
    ImageView zhengImg;
    @BindView(R.id.shejishishiming_shenfen_zheng_card)
    YcCardView zhengCard;
    @BindView(R.id.shejishishiming_shenfen_fan_img)
    ImageView fanImg;
    @BindView(R.id.shejishishiming_shenfen_fan_card)
    YcCardView fanCard;

    @BindView(R.id.yingyezhizhao_img)
    ImageView zhizhaoImg;

    @BindView(R.id.zhuanghuang_zizhilayout)
    RoundLayout zizhiLayout;
    @BindView(R.id.zizhizhengshu_img)
    ImageView zizhiImg;
    @BindView(R.id.zhuanghuang_zizhirv)
    RecyclerView zizhiRv;
    @BindView(R.id.zhuanghuang_otherrv)
    RecyclerView otherRv;

    /**
     * Holds the five single-image paths in a fixed order (logo, shouchi, zhengmian, fanmian,
     * zhizhao), rebuilt on each submit. setTu1 walks it by index, and urls1 ends up in the same
     * order.
     */
    List<String> listPath = new ArrayList<>();
    /**
     * Certificate paths without the "ADD" sentinel. They are copied from listPathZiZhiAdd just
     * before upload, and setTu2 indexes this list.
     */
    List<String> listPathZiZhi = new ArrayList<>();
    /**
     * Other-image paths without the sentinel. They are copied from listPathOhterAdd in setTu2 and
     * indexed by setTu3.
     */
    List<String> listPathOhter = new ArrayList<>();
    /**
     * Backing list of the certificate grid, shared by reference with imagesadapterzizhi. When
     * filled by the info load or a multi-pick it ends with the literal "ADD" tile.
     */
    List<String> listPathZiZhiAdd = new ArrayList<>();
    /**
     * Backing list of the other-images grid. It follows the same "ADD"-last layout as
     * listPathZiZhiAdd.
     */
    List<String> listPathOhterAdd = new ArrayList<>();
    /**
     * Each path is either a local pick from onActivityResult or a value loaded by
     * getZhuangHuangInfoSuccess. Both kinds are validated and uploaded the same way.
     */
    String logoPath, shouchiPath, zhengmianPath, fanmianPath, zhizhaoPath;
    /**
     * Set either by the bus listener or by the info load. setTu2 and setTu3 read address, lng and
     * lat from it when building the submission.
     */
    AddressSelectBean addressSelectBean;

    /**
     * Target slot for the next picker result: 1–5 are the single images, 6 is the certificate
     * preview, 7 the certificate grid and 8 the other grid. It must be set before the picker
     * starts, because onActivityResult only sees this field.
     */
    int selectType = 1;
    int intentType = 1;//1 表示入驻 其他表示信息

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuangxiushenqing);
        // Read before initView because initView branches on it; an intent without the extra
        // behaves as mode 1.
        intentType = getIntent().getIntExtra("intentType", 1);
        initView();
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Kept as a field so onDestroy can unregister the same instance it registered.
     */
    Flowable<AddressSelectBean> flowable;

    @SuppressLint("CheckResult")
    private void RxListener() {
        // The subscription outlives this method. Each AddressSelectBean posted on the channel
        // replaces the stored address and updates the address text, and null values are ignored.
        flowable = RxFlowableBus.getInstance().register("addressSelect");
        flowable.subscribe(new Consumer<AddressSelectBean>() {
            @Override
            public void accept(AddressSelectBean addressSelectBean) throws Exception {
                if (addressSelectBean != null) {
                    ZhuangXiuShenQingActivity.this.addressSelectBean = addressSelectBean;
                    dizhiEt.setText("" + addressSelectBean.address);
                }
            }
        });
    }

    @Override
    protected ZhuangXiuPresenter createPresenter() {
        return new ZhuangXiuPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same key and flowable that RxListener registered, so the listener
        // stops delivering to this activity.
        RxFlowableBus.getInstance().unregister("addressSelect", flowable);
    }

    /**
     * Sets up the mode-dependent layout, both image grids, the bus listener, the initial info
     * request and all click handlers.
     */
    private void initView() {
        if (intentType == 1) {//入驻
            updateGoneLin.setVisibility(View.VISIBLE);
            updateLin.setVisibility(View.GONE);
            zizhiLayout.setVisibility(View.VISIBLE);
            title.setText("装潢公司入驻申请");
            baocunBt.setText("提交");
            xieyiLin.setAlpha(1);
        } else {//信息
            updateGoneLin.setVisibility(View.GONE);
            updateLin.setVisibility(View.VISIBLE);
            zizhiLayout.setVisibility(View.GONE);
            title.setText("装潢公司基本信息");
            baocunBt.setText("保存");
            // Alpha 0 only makes the agreement row transparent; it still takes up layout space.
            xieyiLin.setAlpha(0);
        }

        zizhiRv.setNestedScrollingEnabled(false);
        // Three-column grids. Nested scrolling is turned off so the grids scroll with the page
        // rather than by themselves.
        zizhiRv.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter shares listPathZiZhiAdd itself, so every later change to that list needs
        // notifyDataSetChanged to show.
        imagesadapterzizhi = new SelectIamgesShowAdapter(this, listPathZiZhiAdd, 1);

        zizhiRv.setAdapter(imagesadapterzizhi);
        imagesadapterzizhi.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the "ADD" tile opens the multi-image picker for the certificate grid.
                // Any other tile opens a preview.
                if (listPathZiZhiAdd.get(position).equals("ADD")) {
                    selectType = 7;
                    initChoosePicZhihu2();
                } else {
                    // The preview list leaves out the sentinel, but the raw position is still
                    // valid because "ADD" is always last. Example: with [a, b, ADD], tapping b at
                    // position 1 gives showList [a, b] and index 1.
                    showList.clear();
                    for (int i = 0; i < listPathZiZhiAdd.size(); i++) {
                        if (!listPathZiZhiAdd.get(i).equals("ADD")) {
                            showList.add(listPathZiZhiAdd.get(i));
                        }
                    }
                    MyApplication.showimages(ZhuangXiuShenQingActivity.this, showList, position);
                }
            }
        });
        imagesadapterzizhi.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon inside a tile removes that entry. The grid is then
                // refreshed from the shared list.
                if (view.getId() == R.id.select_delete_img) {
                    listPathZiZhiAdd.remove(position);
                    imagesadapterzizhi.notifyDataSetChanged();
                }
            }
        });

        otherRv.setNestedScrollingEnabled(false);
        otherRv.setLayoutManager(new GridLayoutManager(this, 3));
        imagesadapteroher = new SelectIamgesShowAdapter(this, listPathOhterAdd, 1);

        otherRv.setAdapter(imagesadapteroher);
        imagesadapteroher.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same tile logic as the certificate grid, using selectType 8 and the other-images
                // list.
                if (listPathOhterAdd.get(position).equals("ADD")) {
                    selectType = 8;
                    initChoosePicZhihu2();
                } else {
                    showList.clear();
                    for (int i = 0; i < listPathOhterAdd.size(); i++) {
                        if (!listPathOhterAdd.get(i).equals("ADD")) {
                            showList.add(listPathOhterAdd.get(i));
                        }
                    }
                    MyApplication.showimages(ZhuangXiuShenQingActivity.this, showList, position);
                }
            }
        });
        imagesadapteroher.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.select_delete_img) {
                    listPathOhterAdd.remove(position);
                    imagesadapteroher.notifyDataSetChanged();
                }
            }
        });

        // Starts listening for address picks before loading info. getZhuangHuangInfoSuccess then
        // fills the fields and appends the "ADD" tiles to both grids.
        RxListener();
        mvpPresenter.getZhuangHuangInfo();

        logoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each single-image tile records its slot code and then opens the one-image
                // picker.
                selectType = 1;
                initChoosePicZhihu();
            }
        });
        shouchiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 2;
                initChoosePicZhihu();
            }
        });
        zhengCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 3;
                initChoosePicZhihu();
            }
        });
        fanCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 4;
                initChoosePicZhihu();
            }
        });
        zhizhaoImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 5;
                initChoosePicZhihu();
            }
        });
        zizhiImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType = 6;
                initChoosePicZhihu();
            }
        });

        dizhiRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen address does not come back through onActivityResult; it arrives on
                // the "addressSelect" bus handled in RxListener.
                Intent intent = new Intent(ZhuangXiuShenQingActivity.this, AddressSelectActivity.class);
                startActivity(intent);
            }
        });
        baocunBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order. The first empty field shows a toast and stops the
                // submit, so at most one message appears per tap.
                if (TextUtil.isEmpty(mingchengEt.getText().toString())) {
                    Toast.makeText(ZhuangXiuShenQingActivity.this, "清输入商家名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtil.isEmpty(dizhiEt.getText().toString())) {
                    Toast.makeText(ZhuangXiuShenQingActivity.this, "清选择商家地址", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtil.isEmpty(menpaiEt.getText().toString())) {
                    Toast.makeText(ZhuangXiuShenQingActivity.this, "请输入门牌号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtil.isEmpty(dianhuaEt.getText().toString())) {
                    Toast.makeText(ZhuangXiuShenQingActivity.this, "请输入服务电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtil.isEmpty(jieshaoEt.getText().toString())) {
                    Toast.makeText(ZhuangXiuShenQingActivity.this, "请输入公司介绍", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Image checks only test for a non-empty path, so loaded values pass the same way
                // as fresh picks.
                if (TextUtil.isEmpty(logoPath)) {
                    Toast.makeText(ZhuangXiuShenQingActivity.this, "请上传公司logo", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtil.isEmpty(shouchiPath)) {
                    Toast.makeText(ZhuangXiuShenQingActivity.this, "请上传身份证照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtil.isEmpty(zhengmianPath)) {
                    Toast.makeText(ZhuangXiuShenQingActivity.this, "请上传身份证正面照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtil.isEmpty(fanmianPath)) {
                    Toast.makeText(ZhuangXiuShenQingActivity.this, "请上传身份证反面照片", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtil.isEmpty(zhizhaoPath)) {
                    Toast.makeText(ZhuangXiuShenQingActivity.this, "请上传营业执照", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Rebuilds the certificate list without the sentinel. At least one real
                // certificate is required, so a grid holding only "ADD" fails this check.
                listPathZiZhi.clear();
                for (int i = 0; i < listPathZiZhiAdd.size(); i++) {
                    if (!listPathZiZhiAdd.get(i).equals("ADD")) {
                        listPathZiZhi.add(listPathZiZhiAdd.get(i));
                    }
                }
                if (listPathZiZhi.size() < 1) {
                    Toast.makeText(ZhuangXiuShenQingActivity.this, "请上传资质证书", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The order here is what setTu1 uploads in and what toZhuangHuanShenQing receives
                // as urls1 indexes 0–4.
                listPath.clear();
                listPath.add(logoPath);
                listPath.add(shouchiPath);
                listPath.add(zhengmianPath);
                listPath.add(fanmianPath);
                listPath.add(zhizhaoPath);
                // The button stays unclickable until a failure callback or the submission result
                // turns it back on, which blocks a second upload chain from starting while one is
                // running.
                showLoading();
                baocunBt.setClickable(false);
                // Stage 1 starts with the first single image. Each later upload is triggered from
                // the success callbacks.
                mvpPresenter.upload(1, listPath.get(0));
            }
        });
        xieyiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZhuangXiuShenQingActivity.this, XieYiActivity.class);
                // Opens the agreement screen with intentType 5.
                intent.putExtra("intentType", 5);
                startActivity(intent);
            }
        });
    }

    /**
     * Both pickers use this request code. onActivityResult tells them apart only through
     * selectType.
     */
    static final int REQUEST_ZHIHU_CODE_CHOOSE = 110;
    static final int REQUEST_TAKEPHOTO_CODE_CHOOSE = 111;
    /**
     * Scratch list reused by both grids to build the preview list without the sentinel.
     */
    List<String> showList = new ArrayList<>();
    /**
     * Can be replaced by the list Matisse returns, so it is not always the list created here.
     */
    List<String> mSelected = new ArrayList<>();

    SelectIamgesShowAdapter imagesadapterzizhi, imagesadapteroher;

    /**
     * One-image picker used for slots 1–6. It allows camera capture, keeps portrait orientation,
     * applies GifSizeFilter with the shown limits and loads thumbnails through Glide at 0.85
     * scale.
     */
    private void initChoosePicZhihu() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .maxSelectable(1)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new ZhihuGlideEngine())
                .forResult(REQUEST_ZHIHU_CODE_CHOOSE);
    }

    /**
     * Grid picker with no practical selection limit, so several images can be added at once for
     * selectType 7 and 8.
     */
    private void initChoosePicZhihu2() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .theme(R.style.Matisse_Dracula)
                .capture(true)
                .maxSelectable(Integer.MAX_VALUE)
                .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .thumbnailScale(0.85f)
                .imageEngine(new ZhihuGlideEngine())
                .forResult(REQUEST_ZHIHU_CODE_CHOOSE);
    }


    /**
     * Routes a picker result to the slot named by selectType. Results with another request code,
     * or that are not RESULT_OK, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ZHIHU_CODE_CHOOSE && resultCode == RESULT_OK) {
            mSelected.clear();
            // Clearing listPath here is harmless because the submit handler rebuilds it from the
            // five path fields.
            listPath.clear();
            // A captured video takes priority, then a captured image, then the gallery selection.
            if (!TextUtil.isEmpty(Matisse.obtainCaptureVideoResult(data))) {
                mSelected.add(Matisse.obtainCaptureVideoResult(data));
            } else if (!TextUtil.isEmpty(Matisse.obtainCaptureImageResult(data))) {
                mSelected.add(Matisse.obtainCaptureImageResult(data));
            } else {
                mSelected = Matisse.obtainSelectPathResult(data);
            }
            // A null or empty result leaves every slot unchanged.
            if (mSelected != null && mSelected.size() > 0) {
                if (selectType == 1) {
                    logoPath = "" + mSelected.get(0);
                    MyApplication.imageUtils.load(mSelected.get(0), logoImg);
                } else if (selectType == 2) {
                    shouchiPath = "" + mSelected.get(0);
                    MyApplication.imageUtils.load(mSelected.get(0), shouchiImg);
                } else if (selectType == 3) {
                    zhengmianPath = "" + mSelected.get(0);
                    // ID-card tiles get a light background before the image loads over them.
                    zhengImg.setBackgroundColor(Color.parseColor("#F7F8FC"));
                    MyApplication.imageUtils.load(mSelected.get(0), zhengImg);
                } else if (selectType == 4) {
                    fanmianPath = "" + mSelected.get(0);
                    fanImg.setBackgroundColor(Color.parseColor("#F7F8FC"));
                    MyApplication.imageUtils.load(mSelected.get(0), fanImg);
                } else if (selectType == 5) {
                    zhizhaoPath = "" + mSelected.get(0);
                    MyApplication.imageUtils.load(mSelected.get(0), zhizhaoImg);
                } else if (selectType == 6) {
                    // Slot 6 replaces the whole certificate list with the single pick and adds no
                    // "ADD" tile. The grid adapter is not notified here.
                    listPathZiZhiAdd.clear();
                    listPathZiZhiAdd.add(mSelected.get(0));
                    MyApplication.imageUtils.load(mSelected.get(0), zizhiImg);
                } else if (selectType == 7) {
                    // remove("ADD") takes out the first sentinel, then the picks are appended and
                    // the sentinel goes back at the end. Example: [a, ADD] plus picks [b, c]
                    // becomes [a, b, c, ADD].
                    listPathZiZhiAdd.remove("ADD");
                    listPathZiZhiAdd.addAll(mSelected);
                    listPathZiZhiAdd.add("ADD");
                    imagesadapterzizhi.notifyDataSetChanged();
                } else if (selectType == 8) {
                    listPathOhterAdd.remove("ADD");
                    listPathOhterAdd.addAll(mSelected);
                    listPathOhterAdd.add("ADD");
                    imagesadapteroher.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * Server values returned by uploads: urls1 for the five single images, urls2 for certificates
     * and urls3 for other images. Each list's size tells the setTu methods which file to upload
     * next.
     */
    List<String> urls1 = new ArrayList<>();
    List<String> urls2 = new ArrayList<>();
    List<String> urls3 = new ArrayList<>();

    /**
     * Status 1 moves the chain forward. Any other status stops it, resets stage 1 and re-enables
     * the button.
     */
    @Override
    public void upload1Success(UploadEntity uploadEntity) {
        if (uploadEntity.getStatus() == 1) {
            setTu1(uploadEntity.getResponse_data() + "");
        } else {
            baocunBt.setClickable(true);
            // Clearing urls1 makes a retry start again from the first single image, since setTu1
            // indexes by urls1.size().
            urls1.clear();
            hideLoading();
            Toast.makeText(this, "上传失败,请检查网络", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void upload1Fail(String err) {
        baocunBt.setClickable(true);
        urls1.clear();
        hideLoading();
        Toast.makeText(this, "上传失败,请检查网络", Toast.LENGTH_LONG).show();
    }

    /**
     * A stage-2 failure also clears urls1, because a new submit re-uploads from stage 1.
     */
    @Override
    public void upload2Success(UploadEntity uploadEntity) {
        if (uploadEntity.getStatus() == 1) {
            setTu2(uploadEntity.getResponse_data() + "");
        } else {
            baocunBt.setClickable(true);
            urls1.clear();
            urls2.clear();
            hideLoading();
            Toast.makeText(this, "上传失败,请检查网络", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void upload2Fail(String err) {
        baocunBt.setClickable(true);
        urls1.clear();
        urls2.clear();
        hideLoading();
        Toast.makeText(this, "上传失败,请检查网络", Toast.LENGTH_LONG).show();
    }

    /**
     * A stage-3 failure resets all three result lists so the next submit restarts the whole chain.
     */
    @Override
    public void upload3Success(UploadEntity uploadEntity) {
        if (uploadEntity.getStatus() == 1) {
            setTu3(uploadEntity.getResponse_data() + "");
        } else {
            baocunBt.setClickable(true);
            urls1.clear();
            urls2.clear();
            urls3.clear();
            hideLoading();
            Toast.makeText(this, "上传失败,请检查网络", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void upload3Fail(String err) {
        baocunBt.setClickable(true);
        urls1.clear();
        urls2.clear();
        urls3.clear();
        hideLoading();
        Toast.makeText(this, "上传失败,请检查网络", Toast.LENGTH_LONG).show();
    }

    /**
     * Called with the server reply to the final submission. The button and loading state are
     * restored in every case; on status 1 the screen refreshes user info and closes, otherwise the
     * server's error message is shown.
     */
    @Override
    public void toZhuangHuangShenQingSuccess(BaseEntity single) {
        baocunBt.setClickable(true);
        hideLoading();
        if (single.getStatus() == 1) {
            if (intentType == 1) {
                Toast.makeText(this, "提交成功,等待平台审核", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "保存成功", Toast.LENGTH_SHORT).show();
            }
            mvpPresenter.queryuserInfo();
            finish();
        } else {
            Toast.makeText(this, single.getError_msg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Transport-level submission failure: the button and loading state are restored, but the form
     * and picked images are kept for a retry.
     */
    @Override
    public void toZhuangHuangShenQingFail(String err) {
        baocunBt.setClickable(true);
        hideLoading();
        Toast.makeText(this, "" + err, Toast.LENGTH_SHORT).show();
    }

    /**
     * Fills the form from existing data. The address text, coordinates and image paths are stored
     * in the same fields that a fresh pick would set.
     */
    @Override
    public void getZhuangHuangInfoSuccess(ZhuangHuangInfoEntity zhuangHuangInfoEntity) {
        if (zhuangHuangInfoEntity.getStatus() == 1) {
            mingchengEt.setText("" + zhuangHuangInfoEntity.getResponse_data().getName());
            dizhiEt.setText("" + zhuangHuangInfoEntity.getResponse_data().getCity());
            addressSelectBean = new AddressSelectBean();
            addressSelectBean.address = "" + zhuangHuangInfoEntity.getResponse_data().getCity();
            addressSelectBean.lat = "" + zhuangHuangInfoEntity.getResponse_data().getLatitude();
            addressSelectBean.lng = "" + zhuangHuangInfoEntity.getResponse_data().getLongitude();
            menpaiEt.setText("" + zhuangHuangInfoEntity.getResponse_data().getAddress());
            dianhuaEt.setText("" + zhuangHuangInfoEntity.getResponse_data().getPhone());
            jieshaoEt.setText("" + zhuangHuangInfoEntity.getResponse_data().getDesc());
            logoPath = "" + zhuangHuangInfoEntity.getResponse_data().getLogo();
            MyApplication.imageUtils.load(logoPath, logoImg);
            shouchiPath = "" + zhuangHuangInfoEntity.getResponse_data().getHolding_ID_card();
            MyApplication.imageUtils.load(shouchiPath, shouchiImg);
            zhengmianPath = "" + zhuangHuangInfoEntity.getResponse_data().getJust_ID_card();
            MyApplication.imageUtils.load(zhengmianPath, zhengImg);
            fanmianPath = "" + zhuangHuangInfoEntity.getResponse_data().getBack_ID_card();
            MyApplication.imageUtils.load(fanmianPath, fanImg);
            zhizhaoPath = "" + zhuangHuangInfoEntity.getResponse_data().getLicense();
            MyApplication.imageUtils.load(zhizhaoPath, zhizhaoImg);
            // addAll appends to whatever the list already holds, and the sentinel is added after
            // it, so "ADD" stays last.
            listPathZiZhiAdd.addAll(zhuangHuangInfoEntity.getResponse_data().getCertificate());
            // The first certificate, if any, is also shown in the single certificate preview
            // image.
            if (listPathZiZhiAdd.size()>0) {
                MyApplication.imageUtils.load(listPathZiZhiAdd.get(0) + "", zizhiImg);
            }
            listPathZiZhiAdd.add("ADD");
            imagesadapterzizhi.notifyDataSetChanged();
            listPathOhterAdd.addAll(zhuangHuangInfoEntity.getResponse_data().getOther());
            listPathOhterAdd.add("ADD");
            imagesadapteroher.notifyDataSetChanged();
        }
    }

    /**
     * Failure is ignored. The grids then hold no "ADD" tile, since it is only appended on success.
     */
    @Override
    public void getZhuangHuangInfoFail(String err) {

    }


    /**
     * Stores one stage-1 result. Once all five are stored it starts stage 2; otherwise it uploads
     * the next single image. Example: after the third value urls1.size() is 3, so listPath.get(3)
     * (fanmianPath) goes next.
     */
    private void setTu1(String url) {
        urls1.add(url);
        if (urls1.size() == listPath.size()) {
            mvpPresenter.upload(2, listPathZiZhi.get(0));
        } else {
            mvpPresenter.upload(1, listPath.get(urls1.size()));
        }
    }

    /**
     * Stores one certificate result. When all certificates are done it either starts stage 3 or
     * submits right away with an empty other-images string.
     */
    private void setTu2(String url) {
        urls2.add(url);
        if (urls2.size() == listPathZiZhi.size()) {
            String companyName = mingchengEt.getText().toString().trim();
            String city = addressSelectBean.address + "";
            String lng = addressSelectBean.lng + "";
            String lat = addressSelectBean.lat + "";
            String address = menpaiEt.getText().toString().trim();
            String phone = dianhuaEt.getText().toString().trim();
            String introduce = jieshaoEt.getText().toString().trim();
            // A size above 1 is read as at least one real image besides the trailing "ADD" tile.
            if (listPathOhterAdd.size() > 1) {
                listPathOhter.clear();
                for (int i = 0; i < listPathOhterAdd.size(); i++) {
                    if (!listPathOhterAdd.get(i).equals("ADD")) {
                        listPathOhter.add(listPathOhterAdd.get(i));
                    }
                }
                mvpPresenter.upload(3, listPathOhter.get(0));
            } else {
                // Joins values with a trailing comma. Example: [u1, u2] gives "u1,u2,".
                StringBuffer sZiZhi = new StringBuffer();
                for (int i = 0; i < urls2.size(); i++) {
                    sZiZhi.append(urls2.get(i) + ",");
                }
                // urls1 entries 0–4 follow the order of listPath: logo, shouchi, zhengmian,
                // fanmian, zhizhao.
                mvpPresenter.toZhuangHuanShenQing(intentType, companyName, city, address, lng, lat, phone, introduce, urls1.get(0) + "", urls1.get(1) + "", urls1.get(2) + "", urls1.get(3) + "", urls1.get(4) + "", sZiZhi.toString(), "");
                // Cleared after submitting so a later submit collects fresh results. urls3 is
                // untouched here because stage 3 did not run.
                urls1.clear();
                urls2.clear();
            }

        } else {
            mvpPresenter.upload(2, listPathZiZhi.get(urls2.size()));
        }

    }

    /**
     * Stores one other-image result. After the last one it submits with both joined strings;
     * otherwise it uploads the next file by urls3.size().
     */
    private void setTu3(String url) {
        urls3.add(url);
        if (urls3.size() == listPathOhter.size()) {
            String companyName = mingchengEt.getText().toString().trim();
            String city = addressSelectBean.address + "";
            String lng = addressSelectBean.lng + "";
            String lat = addressSelectBean.lat + "";
            String address = menpaiEt.getText().toString().trim();
            String phone = dianhuaEt.getText().toString().trim();
            String introduce = jieshaoEt.getText().toString().trim();
            StringBuffer s1 = new StringBuffer();
            for (int i = 0; i < urls2.size(); i++) {
                s1.append(urls2.get(i) + ",");
            }
            StringBuffer s2 = new StringBuffer();
            for (int i = 0; i < urls3.size(); i++) {
                s2.append(urls3.get(i) + ",");
            }
            mvpPresenter.toZhuangHuanShenQing(intentType, companyName, city, address, lng, lat, phone, introduce, urls1.get(0) + "", urls1.get(1) + "", urls1.get(2) + "", urls1.get(3) + "", urls1.get(4) + "", s1.toString(), s2.toString());
            urls1.clear();
            urls2.clear();
            urls3.clear();
            // This toast appears once the submission request is sent, before
            // toZhuangHuangShenQingSuccess reports the server's answer.
            Toast.makeText(this, "上传完成", Toast.LENGTH_SHORT).show();
        } else {
            mvpPresenter.upload(3, listPathOhter.get(urls3.size()));
        }

    }

    /**
     * The result of queryuserInfo, requested just before finish, is not handled on this screen.
     */
    @Override
    public void queryUserInfoFail(String err) {

    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {

    }
}
