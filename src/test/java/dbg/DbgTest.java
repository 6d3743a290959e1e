package dbg;
import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import com.yx19196.yllive.TestApp;
@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    @org.junit.BeforeClass public static void s() { TestApp.server(); }
    @Test public void t() throws Exception { org.robolectric.shadows.ShadowLog.stream = System.out;
        Activity a = TestApp.launch(com.yx19196.yllive.SplashActivity.class, null);
        for (int i = 0; i < 4; i++) { TestApp.idle(1000); android.view.View iv = a.findViewById(com.yx19196.yllive.R.id.img_splash); System.out.println("IV " + iv.getWidth() + "x" + iv.getHeight() + " shown=" + iv.isShown() + " tag=" + iv.getTag()); System.out.println("T" + i + " " + TestApp.screen(a) + " next=" + Shadows.shadowOf(a).peekNextStartedActivity()); }
    }
}
