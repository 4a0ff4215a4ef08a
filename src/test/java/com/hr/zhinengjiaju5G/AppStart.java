package com.hr.zhinengjiaju5G;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.hr.zhinengjiaju5G.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (the host's part): runs the backend replacement, starts the launcher activity as
 * Android would (MyApplication first) for the seeded tester signed in earlier, lets the splash run,
 * prints the texts on the screen and writes the screen to target/screen.png.
 * Run by name: mvn -q test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestSupport {

    @Test
    public void start() throws Exception {
        storeLogin();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        advance(3000);
        idleUntil("the home tab", () -> texts(main).size() > 10);
        advance(1000);
        idleUntil("images", () -> true);
        System.out.println("== Screen texts ==");
        for (String text : texts(main)) {
            System.out.println(text);
        }
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screen written to target/screen.png ==");
    }
}
