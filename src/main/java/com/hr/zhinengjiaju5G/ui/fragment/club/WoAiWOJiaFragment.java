/*
 * Hosts a ViewPager with two child pages, WoAiTuWenFragment first and WoAiShiPinFragment second.
 * The tab titles and the page indicator both come from the enclosing ClubActivity. The class
 * implements WoAiWoJiaView and creates a presenter, but its view callbacks are all empty, and all
 * data loading happens inside the child pages.
 */
package com.hr.zhinengjiaju5G.ui.fragment.club;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.base.BaseFragment;
import com.hr.zhinengjiaju5G.base.BaseMvpFragment;
import com.hr.zhinengjiaju5G.listener.FragmentBackHandler;
import com.hr.zhinengjiaju5G.model.BaseEntity;
import com.hr.zhinengjiaju5G.model.WoAiWoJiaListEntity;
import com.hr.zhinengjiaju5G.ui.activity.club.ClubActivity;
import com.hr.zhinengjiaju5G.ui.adapter.UltiplexViewPagerAdapter;
import com.hr.zhinengjiaju5G.ui.presenter.WoAiWoJiaPresenter;
import com.hr.zhinengjiaju5G.ui.view.WoAiWoJiaView;

import java.util.ArrayList;
import java.util.List;

public class WoAiWOJiaFragment extends BaseMvpFragment<WoAiWoJiaPresenter> implements WoAiWoJiaView, FragmentBackHandler {
    @BindView(R.id.woaiwojia_vp)
    ViewPager woaiVp;
    View rootView;

    private UltiplexViewPagerAdapter woaiAdapter;
    private List<BaseFragment> woaiFragments;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and returned again on later calls. initView still runs from
        // onViewCreated each time, building a new fragment list and adapter.
        if (rootView == null) {
            rootView =inflater.inflate(R.layout.fragment_woaiwojia, container, false);
        }
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected WoAiWoJiaPresenter createPresenter() {
        return new WoAiWoJiaPresenter(this);
    }

    private void initView() {
        woaiFragments = new ArrayList<>();

        WoAiTuWenFragment woAiTuWenFragment = new WoAiTuWenFragment();
        woaiFragments.add(woAiTuWenFragment);

        WoAiShiPinFragment woAiShiPinFragment = new WoAiShiPinFragment();
        woaiFragments.add(woAiShiPinFragment);

        // The child fragment manager is used because the pages are nested in this fragment. The
        // casts mean this fragment only works inside ClubActivity; otherwise a ClassCastException
        // is thrown.
        woaiAdapter = new UltiplexViewPagerAdapter<BaseFragment>(woaiFragments, ((ClubActivity)getActivity()).woaiTitles, getChildFragmentManager());
        woaiVp.setAdapter(woaiAdapter);
        // The limit equals the page count (2), so neither page is destroyed when the user swipes
        // between them, and both keep their loaded lists.
        woaiVp.setOffscreenPageLimit(woaiFragments.size());
        ((ClubActivity)getActivity()).initMagicIndicator2(woaiVp);
    }

    @Override
    public void getWoAiWoJiaListSuccess(WoAiWoJiaListEntity result) {

    }

    @Override
    public void getWoAiWoJiaListFail(String error) {

    }

    @Override
    public void toDianZanSuccess(BaseEntity result) {

    }

    @Override
    public void toDianZanFail(String error) {

    }

    @Override
    public void toFenXiangSuccess(BaseEntity result) {

    }

    @Override
    public void toFenXiangFail(String error) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

}
