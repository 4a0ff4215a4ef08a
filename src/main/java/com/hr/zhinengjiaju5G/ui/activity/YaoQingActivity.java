/*
 * Builds an invitation card for the logged-in user and shares it through the Umeng share SDK.
 * initView fills in the avatar, name and invitation code. It starts background QR encoding of a
 * registration URL that carries the code, and sizes the card to a fixed ratio, keeping that size
 * in cw and ch. The share button draws the card into a bitmap at that stored size and opens a
 * bottom-sheet share dialog. A platform row sets share_media and then shares either the image or a
 * registration link, depending on fenType. onActivityResult forwards results to UMShareAPI, and
 * the XieYiView callbacks are empty here.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.WebFuEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.ui.presenter.XieYiPresenter;
import com.hr.zhinengjiaju5G.ui.view.XieYiView;

import com.hr.zhinengjiaju5G.widget.RoundImageTopView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zyp.cardview.YcCardView;

public class YaoQingActivity extends BaseMvpActivity<XieYiPresenter> implements XieYiView {


    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.yaoqing_card)
    YcCardView yaoqingCard;

    @BindView(R.id.yaoqing_bg)
    RoundImageTopView yaoqingBg;

    @BindView(R.id.yaoqing_head)
    ImageView headImg;

    @BindView(R.id.yaoqing_erweima_img)
    ImageView erweimaImg;

    @BindView(R.id.yaoqing_bt)
    Button yaoqingBt;

    @BindView(R.id.yaoqing_name)
    TextView nameTv;

    @BindView(R.id.yaoqing_code)
    TextView yaoqingCode;

    /**
     * The dialog's click handlers set this field before shareImageLocal or shareUrl read it as the
     * target platform.
     */
    private SHARE_MEDIA share_media;
    /**
     * A value of 1 shares the card image, and any other value shares a web link. The share button
     * always sets it to 1.
     */
    int fenType = 1;
    /**
     * The card width and height from initView are stored here so that convertViewToBitmap lays the
     * card out at the same size when it draws it.
     */
    int cw = 0;
    int ch = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqing);
        initView();
    }

    @Override
    protected XieYiPresenter createPresenter() {
        return new XieYiPresenter(this);
    }

    private void initView() {

        title.setText("邀请好友");


        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // Without a logged-in user the card gets no QR code, avatar, name or code, but it is still
        // sized and can still be shared.
        if(MyApplication.user!=null)
        {
            // The QR code encodes Api.H5_ADDRESS followed by "register?invitation_code=" and the
            // user's code, so the code "ABC" ends the URL with "invitation_code=ABC".
            makeCard(Api.H5_ADDRESS + "register?invitation_code=" + MyApplication.user.getResponse_data().getCode());
            MyApplication.imageUtils.loadHead(""+MyApplication.user.getResponse_data().getPortrait(),headImg);
            nameTv.setText(""+MyApplication.user.getResponse_data().getName());
            yaoqingCode.setText("邀请码："+MyApplication.user.getResponse_data().getCode());
        }

        // The cast requires the card's parent to be a LinearLayout. Any other parent type throws a
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) yaoqingCard.getLayoutParams();


        // The width is the screen width less 40dp, and the height is that width divided by the
        // constant, cut to an int. If the screen is 1080px and dp2px(40) gives 120, then w = 960
        // and h = (int) 1793.1 = 1793.
        int w = MyApplication.screenWidth - MyApplication.dp2px(40);
        double wCom = (double)w/0.5353846153846153;
        int h = (int) (wCom);
        layoutParams.width =w;
        layoutParams.height = h;
        this.cw = w;
        this.ch = h;
        yaoqingCard.setLayoutParams(layoutParams);


        // The bitmap is drawn on the UI thread between showLoading and hideLoading. fenType is
        // then set to 1, so this button always shares an image.
        yaoqingBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoading();
                Bitmap bitmap = convertViewToBitmap(yaoqingCard);
                hideLoading();
                fenType = 1;
                showFenxiang(bitmap);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The view is first re-laid out at cw by ch, and the bitmap takes the size the view ends up
     * with. If that width or height is 0, Bitmap.createBitmap throws.
     */
    private Bitmap convertViewToBitmap(View view) {

        layoutView(view,cw,ch);
        int width = view.getWidth();
        int height = view.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        view.layout(0, 0, width, height);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

        // This sets the card's margins to 20dp on the left and right and 10dp on top, with 0 at
        // the bottom.
        layoutParams.setMargins(MyApplication.dp2px(20),MyApplication.dp2px(10),MyApplication.dp2px(20),0);
        view.setLayoutParams(layoutParams);
        view.draw(canvas);

        return bitmap;
    }


    /**
     * Each of the four platform rows works the same way: it records its SHARE_MEDIA, shares the
     * bitmap as an image or a link according to fenType, and then dismisses the sheet.
     */
    public void showFenxiang(final Bitmap bitmap) {


        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_fenxiang_dialog, null);
        dialog.setContentView(view);

        // The inflated view's parent is the sheet's container, and clearing its background leaves
        // only the layout's own background visible. The catch absorbs a missing parent or one that
        // is not a ViewGroup.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);     //设置点击Dialog外部任意区域关闭Dialog
        dialog.show();

        LinearLayout fenxiang_weixin_lin = (LinearLayout) view.findViewById(R.id.fenxiang_weixin_lin);//微信
        LinearLayout fenxiang_pengyouquan_lin = (LinearLayout) view.findViewById(R.id.fenxiang_pengyouquan_lin);//朋友圈
        LinearLayout fenxiang_weibo_lin = (LinearLayout) view.findViewById(R.id.fenxiang_weibo_lin);//微博
        LinearLayout fenxiang_qq_lin = (LinearLayout) view.findViewById(R.id.fenxiang_qq_lin);//QQ
        Button fenxiang_quxiao = (Button) view.findViewById(R.id.fenxiang_quxiao);//取消

        fenxiang_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        fenxiang_weixin_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share_media = SHARE_MEDIA.WEIXIN;

                if (fenType == 1) {
                    shareImageLocal(bitmap);
                } else {
                    shareUrl(bitmap);
                }

                dialog.dismiss();
            }
        });

        fenxiang_pengyouquan_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;

                if (fenType == 1) {
                    shareImageLocal(bitmap);
                } else {
                    shareUrl(bitmap);
                }

                dialog.dismiss();
            }
        });


        fenxiang_weibo_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                share_media = SHARE_MEDIA.SINA;

                if (fenType == 1) {
                    shareImageLocal(bitmap);
                } else {
                    shareUrl(bitmap);
                }

                dialog.dismiss();
            }
        });
        fenxiang_qq_lin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share_media = SHARE_MEDIA.QQ;
                if (fenType == 1) {
                    shareImageLocal(bitmap);
                } else {
                    shareUrl(bitmap);
                }

                dialog.dismiss();
            }
        });


    }


    /**
     * The same bitmap is used as the shared image and as its thumbnail.
     */
    public void shareImageLocal(Bitmap bitmap) {

        UMImage image = new UMImage(YaoQingActivity.this, bitmap);
        image.setThumb(new UMImage(this, bitmap));
        new ShareAction(YaoQingActivity.this)
                .withMedia(image)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
    }


    /**
     * Success, error and cancel each show a long toast, and the error toast includes the
     * throwable's message. onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(YaoQingActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(YaoQingActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(YaoQingActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    /**
     * The link points to the H5 register page with the invitation code, app version and UUID as
     * query parameters, and the card bitmap serves as the thumbnail. It reads MyApplication.user
     * without a null check.
     */
    public void shareUrl(Bitmap bitmap) {

        UMWeb web = new UMWeb(Api.H5_ADDRESS + "index.html#/pages/login/register?invitation_code=" + MyApplication.user.getResponse_data().getCode()+"&v="+MyApplication.getVersion()+"&uuid="+MyApplication.getUUID());
        web.setTitle("用时间创造梦想！");//标题
        web.setThumb(new UMImage(this, bitmap));
        web.setDescription("每天来转运！福气满满！运气满满！钱袋满满！");//描述


        new ShareAction(this)
                .withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener)
                .share();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Share flows that return through an activity result reach the Umeng SDK only because of
        // this forwarding.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void layoutView(View view, int width, int height) {
        //指定布局的宽和高
        view.layout(0, 0, width, height);
        // The width is measured EXACTLY and the height AT_MOST, so content shorter than the limit
        // shrinks the view. With cw = 960, ch = 1793 and content that needs 1500, the final layout
        // is 960 by 1500.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(width,
                        View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height,
                        View.MeasureSpec.AT_MOST));
        //把布局设置为固定大小
        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());
    }



    /**
     * QR encoding runs off the UI thread. onPostExecute then runs on the UI thread and either
     * shows the bitmap or toasts when the encoder returns null.
     */
    @SuppressLint("StaticFieldLeak")
    private void makeCard(final String url1) {

        try {
            new AsyncTask<Void, Void, Bitmap>() {
                // The QR image is 50dp square, converted to pixels by BGAQRCodeUtil.dp2px.
                @Override
                protected Bitmap doInBackground(Void... params) {
                    // 将生成的二维码图片返回

                    Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(url1, BGAQRCodeUtil.dp2px(YaoQingActivity.this, 50));
                    return bitmap;
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {

                    if (bitmap != null) {

                        Log.i("zzzzzzzzzzzzzzz", "sadsadadsada");

                        // 显示二维码
                        erweimaImg.setImageBitmap(bitmap);
                    } else {
                        Toast.makeText(YaoQingActivity.this, "生成二维码失败", Toast.LENGTH_SHORT).show();
                    }

                }
            }.execute();

        } catch (Exception e) {
            // This catch covers only creating and starting the task. Exceptions thrown inside
            // doInBackground happen on the worker thread and are not caught here.
            e.printStackTrace();
        }
    }


    /**
     * XieYiView requires these callbacks, but this screen makes no presenter requests in the code
     * shown, so they are left empty.
     */
    @Override
    public void getFuWebSuccess(WebFuEntity baseEntity) {

    }

    @Override
    public void getFuWebFail(String BaseEntity) {

    }
}
