/*
 * Covers two flows, with native graphics so that a real PNG is decoded pixel by pixel. In the
 * first, QrCodeActivity picks a gallery picture holding a QR code written here by zxing; it must
 * announce the jump in a snackbar and vibrate for 200 ms. In the second, the H5 bridge method
 * showDaoHang on AllWebActivity receives JSON with slat, dlon and name and shows a dialog of map
 * apps. Map apps are faked by installing a bare PackageInfo in the shadow package manager. A tap
 * on an app that is not installed gives a toast and starts nothing.
 */
package com.hr.zhinengjiaju5G.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Vibrator;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.hr.zhinengjiaju5G.AppTestSupport;
import com.hr.zhinengjiaju5G.R;
import com.hr.zhinengjiaju5G.net.Api;
import com.hr.zhinengjiaju5G.ui.webview.AllWebActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning a QR code from a gallery picture, and navigating to a place through the H5 bridge
 * showDaoHang. Native graphics, so that the picked picture is decoded pixel by pixel.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanAndNavigateJobsTest extends AppTestSupport {

    @Test
    public void aGalleryPictureHoldingAQrCodeIsReadAndAnnounced() throws Exception {
        // The picture encodes a URL. pickIntoScanner feeds it to the scanner through the
        // gallery-pick result.
        QrCodeActivity scan = pickIntoScanner(picture("https://example.com/car?code=A1B2"));

        awaitSnackbar(scan, "正在跳转~");
        Vibrator vibrator = (Vibrator) scan.getSystemService(Context.VIBRATOR_SERVICE);
        // The shadow vibrator records the length of the last vibration, which must be 200 ms.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());
        // A device refuses vibrate() with a SecurityException unless the app asks for VIBRATE.
        String[] asked = scan.getPackageManager().getPackageInfo(scan.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(android.Manifest.permission.VIBRATE));
    }

    @Test
    public void showDaoHangOffersTheMapsAndOpensTencentMapAtThePlace() {
        installed("com.tencent.map");
        AllWebActivity web = companyPage();

        // slat 22.54 and dlon 114.06 reach Tencent unchanged, joined as tocoord "22.54,114.06",
        // with the place name in the to parameter.
        web.showDaoHang("{\"slat\":22.54,\"dlon\":114.06,\"name\":\"匠心装饰\"}");
        Dialog maps = ShadowDialog.getLatestDialog();
        maps.findViewById(R.id.tengxun_map).performClick();

        Intent map = nextStarted();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        assertEquals("com.tencent.map", map.getPackage());
        Uri uri = map.getData();
        assertEquals("qqmap", uri.getScheme());
        assertEquals("匠心装饰", uri.getQueryParameter("to"));
        assertEquals("22.54,114.06", uri.getQueryParameter("tocoord"));
        // Choosing a map app dismisses the dialog.
        assertTrue(!maps.isShowing());
    }

    @Test
    public void baiduMapGetsTheCoordinatesConvertedToItsOwnSystem() {
        installed("com.baidu.BaiduMap");
        AllWebActivity web = companyPage();

        web.showDaoHang("{\"slat\":22.54,\"dlon\":114.06,\"name\":\"匠心装饰\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.baidu_map).performClick();

        String uri = nextStarted().getData().toString();
        // Takes the text between "latlng:" (7 characters long, hence + 7) and the first '|', then
        // splits it on the comma. For example, "latlng:22.546,114.067|…" gives ["22.546",
        // "114.067"].
        String[] latLng = uri.substring(uri.indexOf("latlng:") + 7, uri.indexOf('|')).split(",");
        // The expected point lies about 0.006 and 0.007 from the input. With a tolerance of 0.002,
        // unconverted coordinates of 22.54 and 114.06 would fail.
        assertEquals(22.546, Double.parseDouble(latLng[0]), 0.002);
        assertEquals(114.067, Double.parseDouble(latLng[1]), 0.002);
    }

    @Test
    public void aMapAppThatIsNotInstalledIsAskedFor() {
        // Nothing is installed in this test, so no map app is known to the package manager.
        AllWebActivity web = companyPage();

        web.showDaoHang("{\"slat\":22.54,\"dlon\":114.06,\"name\":\"匠心装饰\"}");
        ShadowDialog.getLatestDialog().findViewById(R.id.gaode_map).performClick();

        assertToast("请先安装高德地图");
        // After the toast, nothing is started.
        assertNull(nextStarted());
    }

    // ------------------------------------------------------------------ helpers

    /** Opens the scanner with a plain intent (nothing in the app opens it), taps 相册 and answers the pick. */
    private static QrCodeActivity pickIntoScanner(File picture) {
        storeLogin();
        QrCodeActivity scan = Robolectric.buildActivity(QrCodeActivity.class).setup().get();
        scan.findViewById(R.id.select_xiangce).performClick();
        // The pick was started for a result, so it is read with getNextStartedActivityForResult.
        // receiveResult then answers that same intent.
        Intent pick = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Advancing 500 ms gives the scanner time to decode the picked file.
        advance(500);
        return scan;
    }

    /** A company's H5 page, opened as the decoration company list opens it. */
    private static AllWebActivity companyPage() {
        String token = storeLogin();
        String url = Api.H5_ADDRESS + "decoraDetail?token=" + token + "&id=1";
        AllWebActivity web = Robolectric.buildActivity(AllWebActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllWebActivity.class).putExtra("url", url).putExtra("title", ""))
                .setup().get();
        // The WebView must have loaded exactly the URL passed in the url extra.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        return web;
    }

    private static void installed(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // installPackage makes the shadow package manager report the package as installed. This
        // decides whether a map tap opens the app or asks for it to be installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** A PNG of the text encoded as a QR code with zxing. */
    private static File picture(String text) throws Exception {
        BufferedImage img = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        // QRCodeWriter scales the code to the 300 × 300 matrix. Each set module is painted black
        // (0x000000) and every other pixel white (0xFFFFFF).
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                img.setRGB(x, y, code.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        // The PNG goes to a temporary file, whose Uri the scanner receives.
        File file = File.createTempFile("qrcode", ".png");
        ImageIO.write(img, "png", file);
        return file;
    }
}
