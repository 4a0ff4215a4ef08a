/*
 * Shows one post in detail: either an image grid or a video player, the author, share, like and
 * comment counts, and a paged comment list with an input bar. The user can comment, like, share,
 * or start a video call with the author. The post arrives as a serializable extra. Requests go
 * through WenZhangInfoPresenter, and results come back through the WenZhangInfoView callbacks
 * below. Each local change to dataBean is also posted on RxFlowableBus under a key chosen by
 * intentType, so the list that opened this screen can update its own copy. The fields page,
 * pinglunList and dataBean are shared by the loading, refresh and callback paths.
 */
package com.hr.zhinengjiaju5G.ui.activity.club;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.base.BaseMvpActivity;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.PhotoAlbum;
import com.hr.zhinengjiaju5G.model.PingLunListEntity;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.rxjavamanager.RxFlowableBus;
import com.hr.zhinengjiaju5G.ui.adapter.NineImgItemAdapter;
import com.hr.zhinengjiaju5G.ui.adapter.PingLunListAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.WenZhangInfoPresenter;
import com.hr.zhinengjiaju5G.ui.video.SampleCoverVideo;
import com.hr.zhinengjiaju5G.ui.view.WenZhangInfoView;
import com.hr.zhinengjiaju5G.utils.RYHDialogUtils;
import com.hr.zhinengjiaju5G.utils.SoftKeyBoardListener;
import com.hr.zhinengjiaju5G.utils.SpStorage;
import com.hr.zhinengjiaju5G.widget.PhotoBrowerLayout;
import com.hr.zhinengjiaju5G.widget.RoundLayout;
import com.hr.zhinengjiaju5G.widget.TextUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClubInfoActivity extends BaseMvpActivity<WenZhangInfoPresenter> implements WenZhangInfoView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.title)
    TextView titleTv;
    @BindView(R.id.club_info_img_layout)
    RecyclerView nineRv;
    @BindView(R.id.item_club_head)
    ImageView headImg;
    @BindView(R.id.item_club_name)
    TextView nameTv;
    @BindView(R.id.item_club_time)
    TextView timeTv;
    @BindView(R.id.item_club_content)
    TextView contentTv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.item_club_fenxiang_num)
    TextView fenxiangNum;
    @BindView(R.id.item_club_fenxiang_lin)
    LinearLayout fenxiangLin;
    @BindView(R.id.item_club_pinglun_num)
    TextView pinglunNum;
    @BindView(R.id.item_club_dianzan_num)
    TextView dianzanNum;
    @BindView(R.id.item_club_dianzan_lin)
    LinearLayout dianzanLin;
    @BindView(R.id.item_club_dianzan_img)
    ImageView dianzanImg;
    @BindView(R.id.club_info_rv)
    RecyclerView pinglunRv;
    @BindView(R.id.club_info_pinglun_lin)
    LinearLayout pinglunLin;
    /**
     * The post being shown, read from the "clubInfoBean" extra in onCreate. initView and every
     * click handler dereference it, so the extra must be present. Like, share and comment counts
     * are changed on this object directly, and the screen's counters are redrawn from it.
     */
    WoAiWoJiaListEntity.DataBean2 dataBean;
    @BindView(R.id.video_beijing)
    ImageView beiJingImg;
    /**
     * Adapter over pinglunList. getClubPingLunSuccess mutates the list in place and then calls
     * notifyDataSetChanged, so the adapter and the list must stay the same instance.
     */
    PingLunListAdapter pingLunListAdapter;
    //评论列表
    List<PingLunListEntity.DataBean2> pinglunList = new ArrayList<>();
    /**
     * Selects the bus key for every posted event: 1 "tuwenback", 2 "shipinback", 3 "quanziback", 4
     * "dongtaiback". Any other value posts nothing. It defaults to 1 when the extra is missing.
     */
    int intentType = 1;//类型
    /**
     * Next comment page to request, starting at 1. It only advances after a non-empty page
     * arrives, and it is reset to 1 by pull-to-refresh and after posting a comment.
     */
    int page = 1;
    /**
     * Page size sent with every comment request.
     */
    int num = 20;

    @BindView(R.id.footer)
    ClassicsFooter footer;
    @BindView(R.id.club_info_pinglun_et)
    EditText pinglunEt;
    @BindView(R.id.club_info_pinglun_send_bt)
    Button pinglunSendBt;
    @BindView(R.id.club_info_pinglun_rel)
    RelativeLayout pinglunRel;
    @BindView(R.id.item_club_shipinbt)
    Button shipinBt;
    @BindView(R.id.club_info_void_layout)
    RoundLayout videoLayout;
    @BindView(R.id.club_info_pinglun_num)
    TextView pinglunNum2;


    @BindView(R.id.video_item_player)
    SampleCoverVideo gsyVideoPlayer;
    public static final String TAG = "ListNormalAdapter22";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_info);
        // Both extras are read before initView, because initView immediately branches on
        // dataBean's type and fills views from it.
        intentType = getIntent().getIntExtra("intentType", 1);
        dataBean = (WoAiWoJiaListEntity.DataBean2) getIntent().getSerializableExtra("clubInfoBean");
        initView();
    }

    @Override
    protected WenZhangInfoPresenter createPresenter() {
        return new WenZhangInfoPresenter(this);
    }

    private void initView() {
        // Order matters here: the keyboard listener and the refresh listeners are installed before
        // the first loadData call further down, so the first response can finish the refresh
        // layout normally.
        setTopJianPan();
        initRefresh();
        titleTv.setText("评论详情");
        ivBack.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                // Finishes through the activity transition so that a shared-element return
                // animation can run. This call needs API 21, hence the NewApi suppression.
                finishAfterTransition();
            }
        });
        // Type 1 posts show an image grid and hide the video area. Every other type builds and
        // shows the player instead.
        if (dataBean.getType() == 1) {
            videoLayout.setVisibility(View.GONE);
            nineRv.setVisibility(View.VISIBLE);
            nineRv.setNestedScrollingEnabled(false);
            // The column count follows the image count: 1 image gives 1 column, 2 or 4 give 2
            // columns (so 4 form a 2x2 square), and 3 or 5 and above give 3 columns.
            if (dataBean.getUrl().size() == 1) {
                nineRv.setLayoutManager(new GridLayoutManager(mContext, 1));
            } else if (dataBean.getUrl().size() == 2 || dataBean.getUrl().size() == 4) {
                nineRv.setLayoutManager(new GridLayoutManager(mContext, 2));
            } else {
                nineRv.setLayoutManager(new GridLayoutManager(mContext, 3));
            }
            List<String> srrklist = new ArrayList<>();
            // At most nine URLs go into the grid. For example, 12 URLs show the first 9. The
            // adapter is still given the full count, 12, as its third argument.
            for (int i = 0; i < (dataBean.getUrl().size() <= 9 ? dataBean.getUrl().size() : 9); i++) {
                srrklist.add(dataBean.getUrl().get(i));
            }
            NineImgItemAdapter adapter = new NineImgItemAdapter(mContext, srrklist, dataBean.getUrl().size());
            nineRv.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int i) {
                    // The viewer is built from every URL, not just the nine shown. The tapped grid
                    // position i becomes the starting index, which matches because the grid holds
                    // the first nine in the same order.
                    ArrayList<PhotoAlbum> photoAlbums = new ArrayList<>();
                    for (int j = 0; j < dataBean.getUrl().size(); j++) {
                        PhotoAlbum photoAlbum = new PhotoAlbum();
                        photoAlbum.setPhotoUrl(dataBean.getUrl().get(j));
                        photoAlbum.setType(2);
                        photoAlbums.add(photoAlbum);
                    }
                    PhotoBrowerLayout photoBrowserLayout = new PhotoBrowerLayout(ClubInfoActivity.this);
                    photoBrowserLayout.setPhotos(photoAlbums, i);
                    // The full-screen, focusable popup is laid over the decor view at 0,0 with
                    // clipping off, so it covers the whole window, status area included. Tapping
                    // an image inside the viewer dismisses it.
                    final PopupWindow popupWindow = new PopupWindow(photoBrowserLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                    popupWindow.setTouchable(true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(
                            android.graphics.Color.TRANSPARENT));
                    popupWindow.setClippingEnabled(false);
                    popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    popupWindow.showAtLocation(ClubInfoActivity.this.getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);
                    photoBrowserLayout.setImageClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            popupWindow.dismiss();
                        }
                    });
                }
            });
        } else {
            initVideo();
            videoLayout.setVisibility(View.VISIBLE);
            nineRv.setVisibility(View.GONE);
        }
        // The text is set even when the content view is hidden, so the view is only shown when
        // there is content.
        if (TextUtil.isEmpty(dataBean.getContent())) {
            contentTv.setVisibility(View.GONE);
        } else {
            contentTv.setVisibility(View.VISIBLE);
        }
        contentTv.setText("" + dataBean.getContent());
        nameTv.setText("" + dataBean.getUser_name());
        timeTv.setText("" + dataBean.getTime());
        MyApplication.imageUtils.loadCircle("" + dataBean.getUser_portrait(), headImg);

        // Nested scrolling is off for both lists, so they scroll along with the surrounding
        // refresh layout instead of on their own.
        pinglunRv.setLayoutManager(new LinearLayoutManager(this));
        pinglunRv.setNestedScrollingEnabled(false);
        pingLunListAdapter = new PingLunListAdapter(this, pinglunList);
        pinglunRv.setAdapter(pingLunListAdapter);
        // Loads page 1 of the comments. The response lands in getClubPingLunSuccess.
        loadData();

        //点击发送
        pinglunSendBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a toast; nothing is sent. On success, fabuPingLunSuccess
                // clears the field and reloads the list.
                String content = pinglunEt.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    Toast.makeText(ClubInfoActivity.this, "请填写评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }
                mvpPresenter.fabuPingLun(dataBean.getId(), content, 1);
                // hintKbJust is called as soon as the request is queued, without waiting for the
                // server's answer.
                hintKbJust();
            }
        });

        ///底部列表数据
        fenxiangNum.setText("" + dataBean.getShare_num());
        pinglunNum.setText("" + dataBean.getEvaluate_num());
        dianzanNum.setText("" + dataBean.getFabulous_num());
        // Two views show the comment count: the bare number in the action row and the "N条评论"
        // header. Every later change has to update both.
        pinglunNum2.setText("" + dataBean.getEvaluate_num() + "条评论");
        if (dataBean.getIs_fabulous() == 1) {
            dianzanImg.setImageResource(R.mipmap.icon_dianzan_true);
        } else {
            dianzanImg.setImageResource(R.mipmap.icon_dianzan_false);
        }
        fenxiangLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share preview uses the first image for type 1 (none for a text-only post,
                // which then shares the app icon) and the video cover otherwise.
                String fenxiatgImg = "";//图文取第一张图，视频取封面
                if (dataBean.getType() == 1) {
                    fenxiatgImg = "" + (dataBean.getUrl().isEmpty() ? "" : dataBean.getUrl().get(0));
                } else {
                    fenxiatgImg = "" + dataBean.getImg_url();
                }
                // The shared link is the H5 register page carrying the logged-in user's invitation
                // code, so it differs per sharer rather than per post.
                String urlyr = Api.H5_ADDRESS + "register?invitation_code=" + MyApplication.user.getResponse_data().getCode();
                RYHDialogUtils.showFenxiang(ClubInfoActivity.this, fenxiatgImg, dataBean.getUser_name() + "的文章", "" + dataBean.getContent(), "" +
                        urlyr, new RYHDialogUtils.FenXiangCall() {
                    @Override
                    public void FenxiangSuccess() {
                        // Runs only after the share dialog reports success. The server is told
                        // about the share, the count goes up by one locally, and event 5 is posted
                        // to the opening list.
                        mvpPresenter.toFenXiang(dataBean.getId());
                        dataBean.setShare_num(dataBean.getShare_num() + 1);
                        fenxiangNum.setText("" + dataBean.getShare_num());
                        switch (intentType) {
                            case 1:
                                RxFlowableBus.getInstance().post("tuwenback", 5);
                                break;
                            case 2:
                                RxFlowableBus.getInstance().post("shipinback", 5);
                                break;
                            case 3:
                                RxFlowableBus.getInstance().post("quanziback", 5);
                                break;
                            case 4:
                                RxFlowableBus.getInstance().post("dongtaiback", 5);
                                break;
                        }
                    }
                });
            }
        });
        dianzanLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag, count and icon flip locally and the event is posted before the request
                // goes out. toDianZan gets only the id in both branches; a refused or failed
                // request flips them back.
                if (dataBean.getIs_fabulous() == 1) {
                    dataBean.setIs_fabulous(0);
                    dataBean.setFabulous_num(dataBean.getFabulous_num() - 1);
                    dianzanNum.setText("" + dataBean.getFabulous_num());
                    dianzanImg.setImageResource(R.mipmap.icon_dianzan_false);
                    switch (intentType) {
                        case 1:
                            RxFlowableBus.getInstance().post("tuwenback", 2);
                            break;
                        case 2:
                            RxFlowableBus.getInstance().post("shipinback", 2);
                            break;
                        case 3:
                            RxFlowableBus.getInstance().post("quanziback", 2);
                            break;
                        case 4:
                            RxFlowableBus.getInstance().post("dongtaiback", 2);
                            break;
                    }
                } else {
                    dataBean.setIs_fabulous(1);
                    dataBean.setFabulous_num(dataBean.getFabulous_num() + 1);
                    dianzanNum.setText("" + dataBean.getFabulous_num());
                    dianzanImg.setImageResource(R.mipmap.icon_dianzan_true);
                    switch (intentType) {
                        case 1:
                            RxFlowableBus.getInstance().post("tuwenback", 1);
                            break;
                        case 2:
                            RxFlowableBus.getInstance().post("shipinback", 1);
                            break;
                        case 3:
                            RxFlowableBus.getInstance().post("quanziback", 1);
                            break;
                        case 4:
                            RxFlowableBus.getInstance().post("dongtaiback", 1);
                            break;
                    }
                }
                mvpPresenter.toDianZan(dataBean.getId());
            }
        });
        // Compares the post author's id with the logged-in user's id. The video call button only
        // appears on other people's posts.
        if (dataBean.getUser_id() == MyApplication.user.getResponse_data().getId()) {
            shipinBt.setVisibility(View.GONE);
        } else {
            shipinBt.setVisibility(View.VISIBLE);
        }
        shipinBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the author's user id, as a string, to MyApplication.CallVideo.
                MyApplication.CallVideo(ClubInfoActivity.this, "" + dataBean.getUser_id());
            }
        });
    }

    /**
     * 加载
     */
    private void loadData() {
        // Always requests the current page value, so callers choose between reload and next page
        // by setting page first.
        mvpPresenter.getpinglunList(dataBean.getId(), page, num);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1. The success callback then clears the list
                // and the no-more-data state before adding the new rows.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the current page unchanged, because the previous successful
                // non-empty response already advanced it.
                loadData();
            }
        });
    }

    private void initVideo() {
        //增加封面
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        MyApplication.imageUtils.load("" + dataBean.getImg_url(), imageView);

        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");

        // Sets the library's global display type back to 0 before building, because GSYVideoType
        // holds process-wide state.
        GSYVideoType.setShowType(0);

        gsyVideoPlayer.requestLayout();

        // In-player touch gestures are off, playback does not cache, and fullscreen is locked to
        // landscape. With auto full by size on, the library picks the fullscreen orientation from
        // the video's dimensions. The play tag and position 0 tie this player to the shared
        // GSYVideoManager instance.
        gsyVideoOption
                .setIsTouchWiget(false)
                .setThumbImageView(imageView)
                .setUrl(dataBean.getVideo_url())
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(true)
                .setPlayTag(TAG)
                .setMapHeadData(header)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setPlayPosition(0)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onStartPrepared(String url, Object... objects) {
                        super.onStartPrepared(url, objects);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                    }

                    @Override
                    public void onPlayError(String url, Object... objects) {
                        super.onPlayError(url, objects);
                        Log.i("PPPPPPPPPPPPPP", "onPlayError");

                    }

                    // When playback finishes in fullscreen, the player returns to the normal view.
                    // The user does not have to back out of fullscreen.
                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        Log.i("PPPPPPPPPPPPPP", "onAutoComplete");
                        if (gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                            gsyVideoPlayer.onBackFullscreen();
                        }
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        Log.i("PPPPPPPPPPPPPP", "tuichu");
                        // Restores the comment list and input bar that onEnterFullscreen hid.
                        pinglunLin.setVisibility(View.VISIBLE);
                        pinglunRel.setVisibility(View.VISIBLE);

                    }


                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        Log.i("PPPPPPPPPPPPPP", "jinru");
                        // The comment list and input bar are hidden while fullscreen is active,
                        // and onQuitFullscreen brings them back.
                        pinglunLin.setVisibility(View.GONE);
                        pinglunRel.setVisibility(View.GONE);

                    }
                }).build(gsyVideoPlayer);

        // The inline player hides its own title and back button, because the activity's title bar
        // already covers both.
        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the keyboard before going fullscreen, so the input bar's raised margin
                // from keyBoardShow does not carry over.
                hintKbJust();
                resolveFullBtn(gsyVideoPlayer);
            }
        });
        // Starts playback once preparation completes, so the video begins as soon as the page
        // opens.
        gsyVideoPlayer.startAfterPrepared();

    }

    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        // startWindowFullscreen moves playback into a fullscreen player over this activity. The
        // two true flags ask the library to hide the action bar and the status bar.
        standardGSYVideoPlayer.startWindowFullscreen(this, true, true);
    }

    private void setTopJianPan() {
        try {
            // Any exception while installing the listener is printed and ignored. The screen still
            // works, but then the input bar is not raised above the keyboard.
            SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pinglunRel.getLayoutParams();
                    // A bottom margin equal to the reported keyboard height lifts the comment bar
                    // so it sits just above the keyboard.
                    layoutParams.setMargins(0, 0, 0, height);
                    pinglunRel.setLayoutParams(layoutParams);
                }

                @Override
                public void keyBoardHide(int height) {
                    Log.e("rrrrrrrrrrrrrrrrr1", height + "");
                    // Clearing focus on hide keeps the edit field from holding focus after the
                    // keyboard has closed. The margin then goes back to 0.
                    pinglunEt.clearFocus();
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pinglunRel.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    pinglunRel.setLayoutParams(layoutParams);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves fullscreen. Only a second back press, made from the inline player,
        // closes the activity.
        if (gsyVideoPlayer.isIfCurrentIsFullscreen()) {
            gsyVideoPlayer.onBackFullscreen();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Releases the shared GSYVideoManager before the activity goes away, so playback does not
        // outlive the screen.
        GSYVideoManager.releaseAllVideos();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are forwarded to the player, so the video pauses while the activity is
        // in the background and continues on return.
        gsyVideoPlayer.onVideoResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        gsyVideoPlayer.onVideoPause();
    }


    @Override
    public void getClubPingLunSuccess(PingLunListEntity entity) {
        // Returns before touching any view when the bound footer is null, so a response that
        // arrives without bound views changes nothing.
        if (footer == null) {
            return;
        }
        // Both finish calls are made on every response, because one method serves both refresh and
        // load-more and the code does not track which one is running.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        if (entity.getStatus() == 1) {
            // A page-1 response replaces the list and clears the no-more-data state. For example,
            // after a refresh the old rows are dropped before the new rows are added.
            if (page == 1) {
                pinglunList.clear();
                footer.setNoMoreData(false);
            }
            // A non-empty page is appended and page advances. For example, page 1 with 20 rows
            // gives page 2, and page 2 with 5 rows gives page 3. If page 3 then comes back empty,
            // the footer shows no more data and page stays at 3.
            if (entity.getResponse_data().getLists().size() > 0) {
                pinglunLin.setVisibility(View.VISIBLE);
                pinglunList.addAll(entity.getResponse_data().getLists());
                page += 1;
            } else {
                // An empty first page does not set no-more-data. The comment section is left as it
                // was, and the list is simply empty after the clear.
                if (page != 1) {
                    footer.setNoMoreData(true);
                }
            }
            pingLunListAdapter.notifyDataSetChanged();
        } else {
            // Any status other than 1 keeps the current list and shows the server's error message.
            Toast.makeText(ClubInfoActivity.this, "" + entity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getClubPingLunFail(String s) {
        // Passing false ends the refresh and load-more animations in their failed state. page and
        // the list are left unchanged, so a retry requests the same page.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    @Override
    public void fabuPingLunSuccess(BaseEntity entity) {
        hideLoading();
        if (entity.getStatus() == 1) {
            // A successful post clears the input and reloads from page 1, so the new comment
            // appears in the fresh list. The count goes up by one locally rather than being read
            // back from the server.
            pinglunEt.setText("");
            page = 1;
            loadData();
            dataBean.setEvaluate_num(dataBean.getEvaluate_num() + 1);
            pinglunNum.setText("" + dataBean.getEvaluate_num());
            pinglunNum2.setText("" + dataBean.getEvaluate_num() + "条评论");
            // Event 3 tells the opening list that a comment was added.
            switch (intentType) {
                case 1:
                    RxFlowableBus.getInstance().post("tuwenback", 3);
                    break;
                case 2:
                    RxFlowableBus.getInstance().post("shipinback", 3);
                    break;
                case 3:
                    RxFlowableBus.getInstance().post("quanziback", 3);
                    break;
                case 4:
                    RxFlowableBus.getInstance().post("dongtaiback", 3);
                    break;
            }
        } else {
            Toast.makeText(ClubInfoActivity.this, "" + entity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void fabuPingLunFail(String s) {
        hideLoading();
        Toast.makeText(ClubInfoActivity.this, "" + s, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toDianZanSuccess(BaseEntity baseEntity) {
        // Only a status other than 1 undoes the optimistic like. A status of 1 keeps the state
        // already shown.
        if (baseEntity.getStatus() != 1) {
            revertDianZan();
        }
    }

    @Override
    public void toDianZanFail(String s) {
        revertDianZan();
    }

    /**
     * Flips the like back after a refused or failed request, and tells the list it came from.
     */
    private void revertDianZan() {
        // The flip is computed from the current flag rather than from the original action. For
        // example, if the post was liked with 10 likes and the user unliked it, the screen shows 0
        // and 9; after the failure, on becomes true and the screen goes back to 1 and 10, and
        // event 1 is posted.
        boolean on = dataBean.getIs_fabulous() != 1;
        dataBean.setIs_fabulous(on ? 1 : 0);
        dataBean.setFabulous_num(dataBean.getFabulous_num() + (on ? 1 : -1));
        dianzanNum.setText("" + dataBean.getFabulous_num());
        dianzanImg.setImageResource(on ? R.mipmap.icon_dianzan_true : R.mipmap.icon_dianzan_false);
        // keys is indexed by intentType minus 1, which matches the switch statements above. The
        // range check keeps other values from indexing past the array.
        String[] keys = {"tuwenback", "shipinback", "quanziback", "dongtaiback"};
        if (intentType >= 1 && intentType <= 4) {
            RxFlowableBus.getInstance().post(keys[intentType - 1], on ? 1 : 2);
        }
    }

    /**
     * The share count was already raised in FenxiangSuccess, so the server's answer to the share
     * report does not change the screen.
     */
    @Override
    public void toFenXiangSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void toFenXiangFail(String s) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands activity results to UMShareAPI so the share SDK can finish its flow and deliver
        // the success callback used by the share dialog.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
