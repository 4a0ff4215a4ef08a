/*
 * Drives MainActivity, the launcher screen, and LoginActivity against the backend server that
 * AppTestSupport starts, checking what the first screen does given the stored "frist" guide flag
 * and the stored token. Each test writes those values through SpStorage before building the
 * activity, because the activity reads them during setup. It then idles the main looper until the
 * server's answer has shaped the screen, and reads what was started through nextStarted, which
 * takes each started intent off the queue as it returns it.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.app.MyApplication;
import com.hr.zhinengjiaju5G.ui.activity.login.LoginActivity;
import com.hr.zhinengjiaju5G.utils.SpStorage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, from the launcher activity as Android starts it. */
public class MainActivityTest extends AppTestSupport {

    @Test
    public void firstLaunchShowsTheGuideWhoseLastPageOffersTheWayToLogin() {
        // Neither the guide flag nor a token is stored, so the guide pager shows; its adapter is
        // set only after the guide request has answered, hence the wait.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pages = main.findViewById(R.id.main_yindao_vp);
        idleUntil("the guide from Notice/guide", () -> pages.getAdapter() != null);
        assertEquals(3, pages.getAdapter().getCount());
        View enter = main.findViewById(R.id.main_yindao_into_bt);
        // The enter button stays hidden until the pager reaches index 2, the last of its 3 pages,
        // and it is checked right after setCurrentItem without idling.
        assertNotEquals(View.VISIBLE, enter.getVisibility());

        pages.setCurrentItem(2);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void laterLaunchWithAStoredTokenBuildsTheTabsFromTheServer() {
        // storeLogin writes the token and the guide flag, so the splash runs instead of the guide.
        storeLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // advance(3000) runs the splash countdown on the looper's clock; the loading overlay is
        // gone after it even though home/get_user may not have answered yet.
        advance(3000);
        assertEquals(View.GONE, main.findViewById(R.id.main_loading_rel).getVisibility());
        idleUntil("the user from home/get_user", () -> main.viewPager.getAdapter() != null);
        assertEquals(3, main.viewPager.getAdapter().getCount());
        assertEquals(PHONE, MyApplication.user.getResponse_data().getPhone());

        RecyclerView tiles = main.findViewById(R.id.home_tab_rv);
        // texts only collects views with a visible rect, so this checks that a tile is actually
        // drawn on screen.
        idleUntil("the eight home tiles", () -> tiles.getAdapter() != null && tiles.getAdapter().getItemCount() == 8);
        assertTrue(texts(main).contains("设计师"));
    }

    @Test
    public void skippingTheSplashWithoutATokenOpensLoginOnlyOnce() {
        // Only the guide flag, no token: skip opens login at once, and letting the 3 s countdown
        // run out afterwards must not start login a second time.
        SpStorage.setStringValue(RuntimeEnvironment.getApplication(), "user", "frist", "1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.load_jump_bt).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        advance(3000);
        assertNull(nextStarted());
    }

    @Test
    public void aTokenTheServerDoesNotKnowLeadsToLogin() {
        SpStorage.setStringValue(RuntimeEnvironment.getApplication(), "user", "frist", "1");
        SpStorage.setStringValue(RuntimeEnvironment.getApplication(), "user", "token", "no-such-token");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Any other intent started meanwhile is taken off the queue by nextStarted and ignored, so
        // the loop waits for the login intent itself.
        idleUntil("login after the refused token", () -> {
            android.content.Intent next = nextStarted();
            return next != null && next.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
    }

    @Test
    public void loginOpensWithThePrivacyPolicyFromTheServer() {
        // The privacy policy comes from the server and is loaded into the dialog's WebView with
        // loadDataWithBaseURL, which is what the shadow records.
        Robolectric.buildActivity(LoginActivity.class).setup();
        idleUntil("the privacy dialog", () -> ShadowDialog.getLatestDialog() != null);
        WebView policy = ShadowDialog.getLatestDialog().findViewById(R.id.counttv);
        assertTrue(shadowOf(policy).getLastLoadDataWithBaseURL().data.contains("隐私条款"));
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, policy.getSettings().getMixedContentMode());
    }
}
