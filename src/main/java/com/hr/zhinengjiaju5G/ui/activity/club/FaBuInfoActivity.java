/*
 * Lets the user write a post, attach up to nine images or a single video, upload the media and
 * then submit the post. listPath holds the chosen local paths followed by an "ADD" entry. The item
 * listeners, the picker result and the delete button all edit this list. On publish, images upload
 * one at a time: each uploadSuccess calls setTu, which either uploads the next path or passes the
 * joined URLs to toFaBu. A video uploads once and goes straight to toFaBu. toFaBuSuccess then
 * posts an RxFlowableBus event and closes the screen.
 */
package com.hr.zhinengjiaju5G.ui.activity.club;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.UploadEntity;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.adapter.SelectIamgesShowAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.FabuPresenter;
import com.hr.zhinengjiaju5G.ui.view.FabuView;
import com.hr.zhinengjiaju5G.utils.GifSizeFilter;
import com.hr.zhinengjiaju5G.utils.ZhihuGlideEngine;
import com.hr.zhinengjiaju5G.widget.TextUtil;
import com.lxj.matisse.CaptureMode;
import com.lxj.matisse.Matisse;
import com.lxj.matisse.MimeType;

import java.util.ArrayList;
import java.util.List;

public class FaBuInfoActivity extends BaseMvpActivity<FabuPresenter> implements FabuView
{
    

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.fabu_rv)
    RecyclerView recyclerView;
    @BindView(R.id.fabu_bt)
    Button fabuBt;
    @BindView(R.id.fabu_neirong_et)
    EditText neirongEt;

    /**
     * Built over listPath; each edit of listPath below is followed by notifyDataSetChanged so the
     * grid matches it.
     */
    SelectIamgesShowAdapter imagesadapter;
    /*图片添加部分*/
    List<String> listPath = new ArrayList<>();
    String reason = "";
    /**
     * Scratch list rebuilt on each preview tap: listPath without "ADD".
     */
    List<String> showList = new ArrayList<>();


    /*版面1 ： 图文, / 2: 视频*/
    int type = 1;
    /**
     * Read from the launching intent, defaulting to 1. toFaBuSuccess uses the values 1 and 2 to
     * choose which event to post.
     */
    int intentType;

    /**
     * Passed unchanged to every toFaBu call; it is 0 when the intent carries no quanziId extra.
     */
    int quanziId = 0;

    @Override
    protected FabuPresenter createPresenter()
    {
        return new FabuPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_fabu);
        intentType = getIntent().getIntExtra("intentType", 1);
        quanziId = getIntent().getIntExtra("quanziId", 0);
        initView();
    }

    private void initView()
    {
        title.setText("发布信息");
        backBt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        // Seeds the list with only the add entry, so a size of 1 means nothing has been chosen
        // yet.
        listPath.add("ADD");
        recyclerView.setLayoutManager(new GridLayoutManager(FaBuInfoActivity.this, 3));
        imagesadapter = new SelectIamgesShowAdapter(FaBuInfoActivity.this, listPath);
        recyclerView.setAdapter(imagesadapter);
        imagesadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                if (listPath.get(position).equals("ADD"))
                {
                    // size < 10 allows at most nine media entries plus "ADD". With nine images the
                    // size is 10, so the toast is shown instead of the picker.
                    if (listPath.size() < 10)
                    {
                        if (listPath.size() > 1)
                        {
                            // When media is already chosen, more can be added only if the first
                            // entry is an image. A first entry that is not an image counts as the
                            // single video.
                            if (isImg(listPath.get(0)))
                            {
                                initChoosePicZhihu();
                            }
                            else
                            {
                                Toast.makeText(FaBuInfoActivity.this, "最多上传一个视频", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else
                        {
                            initChoosePicZhihu();
                        }
                    }
                    else
                    {
                        Toast.makeText(FaBuInfoActivity.this, "最多上传9张图", Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    // Tapping a video entry does nothing. For images, showList indices match
                    // position, because "ADD" is last and is the only entry skipped.
                    if (!isImg(listPath.get(0)))
                    {
                        return;
                    }
                    else
                    {
                        showList.clear();
                        for (int i = 0; i < listPath.size(); i++)
                        {
                            if (!listPath.get(i).equals("ADD"))
                            {
                                showList.add(listPath.get(i));
                            }
                        }
                        MyApplication.showimages(FaBuInfoActivity.this, showList, position);
                    }
                }
            }
        });

        imagesadapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                if (view.getId() == R.id.select_delete_img)
                {
                    listPath.remove(position);
                    imagesadapter.notifyDataSetChanged();
                }
            }
        });

        fabuBt.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {

                // size > 1 means media is attached, so uploads run first and toFaBu is reached
                // from the upload callbacks. Otherwise the text alone is published at once, with
                // type 1 and an empty media string.
                if (listPath.size() > 1)
                {
                    //发布信息
                    showLoading();
                    // The first entry decides the branch. type records the choice so toFaBuSuccess
                    // can pick the event.
                    String url = listPath.get(0) + "";
                    if (isImg(url))
                    {
                        type = 1;//上传图片
                        // Starts the image chain at index 0; setTu then uses urls.size() as the
                        // index of the next path to upload.
                        mvpPresenter.upload(MyApplication.imageUtils.compressPic(listPath.get(0)));
                    }
                    else
                    {
                        /*上传视频*/
                        type = 2;
                        mvpPresenter.uploadVideo(listPath.get(0) + "");
                    }

                }
                else
                {

                    // type is not changed on this path, so toFaBuSuccess sees whatever value it
                    // already holds.
                    String neirong = neirongEt.getText().toString().trim();
                    mvpPresenter.toFaBu(intentType, 1, neirong, "", quanziId);

                }
            }
        });


    }


    /**
     * Matisse 选择照片
     */
    static final int REQUEST_ZHIHU_CODE_CHOOSE = 110; //知乎选择图片的requestCode
    static final int REQUEST_TAKEPHOTO_CODE_CHOOSE = 111; //相机拍照requestCode
    private static final int PRC_PHOTO_PICKER = 1;/*相册*/
    /*选择结果*/
    List<String> mSelected = new ArrayList<>();

    /*知乎加载图片*/
    private void initChoosePicZhihu()
    {
        // Once media is present, only images may be added, up to the free slots (9 - size + 1).
        // With three images plus "ADD" the size is 4, so 6 more are allowed.
        if (listPath.size() > 1)
        {
            Matisse.from(FaBuInfoActivity.this)
                    .choose(MimeType.ofImage())//只显示照片
                    .theme(R.style.Matisse_Dracula)
                    .capture(true) //是否提供拍照功能
                    .maxSelectable(9 - listPath.size() + 1)
                    //最大选择数量为9
                    .addFilter(new GifSizeFilter(320, 320, 5 * 1024 * 1024))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    //筛选方向，竖屏
                    .thumbnailScale(0.85f)
                    //显示范围，当前为屏幕的85%
                    .imageEngine(new ZhihuGlideEngine())
                    //图片加载引擎
                    .forResult(REQUEST_ZHIHU_CODE_CHOOSE);
            //设置作为标记的请求码
        }
        else
        {
            // With nothing chosen yet (size 1), images and videos are both offered. The caps are 9
            // - 1 + 1 = 9 images and 1 video, and the camera may take either.
            Matisse.from(FaBuInfoActivity.this)
                    .choose(MimeType.ofAll())//照片视频全部显示
                    .capture(true, CaptureMode.All)//是否提供拍照功能
                    .theme(R.style.Matisse_Dracula)
                    .maxSelectablePerMediaType(9 - listPath.size() + 1, 1)//视频最多一个
                    .addFilter(new GifSizeFilter(320, 320, 10 * 1024 * 1024))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    //筛选方向，竖屏
                    .thumbnailScale(0.85f)
                    //显示范围，当前为屏幕的85%
                    .imageEngine(new ZhihuGlideEngine())
                    //图片加载引擎
                    .forResult(REQUEST_ZHIHU_CODE_CHOOSE);
            //设置作为标记的请求码
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ZHIHU_CODE_CHOOSE && resultCode == Activity.RESULT_OK)
        {
            mSelected.clear();
            // A camera video takes precedence over a camera photo, and either one replaces the
            // gallery selection. The selected path list is used only when both camera results are
            // empty.
            if (TextUtil.isEmpty(Matisse.obtainCaptureVideoResult(data)))
            {
                if (TextUtil.isEmpty(Matisse.obtainCaptureImageResult(data)))
                {
                    // Assigns the returned list to mSelected, so the next clear() empties that
                    // list rather than the one created at field initialisation.
                    mSelected = Matisse.obtainSelectPathResult(data);
                }
                else
                {
                    mSelected.add(Matisse.obtainCaptureImageResult(data));
                }
            }
            else
            {
                mSelected.add(Matisse.obtainCaptureVideoResult(data));
            }
            // Takes the add entry out so the new paths land before it; it is appended again as the
            // last element below.
            listPath.remove("ADD");

            if (mSelected != null && mSelected.size() > 0)
            {
                for (int i = 0; i < mSelected.size(); i++)
                {
                    listPath.add(mSelected.get(i) + "");
                }
                listPath.add("ADD");
                imagesadapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void toJianQuanSuccess(BaseEntity entity)
    {

    }

    @Override
    public void toJianQuanFail(String msg)
    {

    }


    @Override
    public void uploadSuccess(UploadEntity entity)
    {
        // Only status 1 counts as success. Any other status goes through the same path as a
        // network failure.
        if (entity.getStatus() == 1)
        {
            setTu(entity.getResponse_data() + "");
        }
        else
        {
            uploadFail("");
        }
    }

    @Override
    public void uploadFail(String msg)
    {
        // Dropping the collected URLs makes a retry start again from the first image, because
        // setTu indexes listPath by urls.size().
        urls.clear();
        hideLoading();
        Toast.makeText(this, "上传失败,请检查网络", Toast.LENGTH_LONG).show();
    }

    @Override
    public void uploadVideoSuccess(UploadEntity entity)
    {
        if (entity.getStatus() == 1)
        {
            Log.e("zzzzzzzzzzzzzzz1", entity.getResponse_data() + "");
            String neirong = neirongEt.getText().toString().trim();
            // A video post is sent with type 2 and the single uploaded URL as its media string.
            mvpPresenter.toFaBu(intentType, 2, neirong, entity.getResponse_data() + "", quanziId);
        }
        else
        {
            uploadFail("");
        }
    }

    @Override
    public void uploadVideoFail(String msg)
    {
        hideLoading();
        Toast.makeText(this, "上传失败,请检查网络", Toast.LENGTH_LONG).show();
    }

    @Override
    public void toFaBuSuccess(BaseEntity entity)
    {
        hideLoading();
        if (entity.getStatus() == 1)
        {
            Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
            // Only intentType 1 and 2 post an event; for intentType 1 the event depends on whether
            // images or a video were published.
            if (intentType == 1)
            {
                /*发布进入到版块*/
                // 发消息通知
                if (type == 1)
                {
                    RxFlowableBus.getInstance().post("tuwenback", 0);
                }
                else
                {
                    RxFlowableBus.getInstance().post("shipinback", 0);
                }
            }
            else if (intentType == 2)
            {
                /*发布进入到圈子版块*/
                RxFlowableBus.getInstance().post("quanziback", 0);
            }
            finish();
        }
        else
        {
            hideLoading();
            Toast.makeText(this, entity.getError_msg() + "", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void toFaBuFail(String msg)
    {
        hideLoading();
        Toast.makeText(this, "发布失败,请检查网络", Toast.LENGTH_LONG).show();
    }


    /**
     * URLs of the images uploaded so far in the current publish, in listPath order. Its size
     * doubles as the index of the next path to upload.
     */
    List<String> urls = new ArrayList<>();

    private void setTu(String url)
    {
        urls.add(url);
        // The chain ends when there is one URL per media entry. With [a, b, c, "ADD"] (size 4):
        // after a, urls has 1 entry, so b at index 1 is uploaded; after b, c is uploaded; after c,
        // urls has 3 entries, which equals 4 - 1, so the post is submitted.
        if (urls.size() == listPath.size() - 1)
        {
            Log.e("zzzzzzzzzzzzzzz2", urls.size() + "");
            String neirong = neirongEt.getText().toString().trim();
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < urls.size(); i++)
            {
                // Each URL is followed by a comma, so the joined string ends with one, for example
                // "u1,u2,u3,".
                stringBuffer.append(urls.get(i) + ",");
            }
            mvpPresenter.toFaBu(intentType, 1, neirong, stringBuffer.toString(), quanziId);
            // Emptied so the next publish on this screen starts collecting from zero.
            urls.clear();
            Toast.makeText(FaBuInfoActivity.this, "上传完成", Toast.LENGTH_SHORT).show();
        }
        else
        {
            mvpPresenter.upload(MyApplication.imageUtils.compressPic(listPath.get(urls.size())));
        }
    }


    /**
     * Decides by substring, not by suffix. It returns true when the path contains any listed
     * extension in all-lower or all-upper case: "/x/b.JPG" is true and "/x/b.mp4" is false, while
     * mixed case such as ".Jpg" does not match.
     */
    private boolean isImg(String filename)
    {
        boolean isbool = false;
        String[] arrs = {".jpeg", ".JPEG",".jpg", ".JPG", ".png", ".PNG", ".gif", ".GIF"};
        for (String arr : arrs)
        {
            if (filename.contains(arr))
            {
                isbool = true;
                break;
            }
        }
        return isbool;
    }

}
