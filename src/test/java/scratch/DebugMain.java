package scratch;

import com.garneno.hf.sdk.GameHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DebugMain {
    @Test
    public void run() throws Exception {
        GameHost host = new GameHost();
        host.launch();
        host.pump(500);
        host.activity.Login();
        host.pump(3000);
        host.click("ll_quick_login");
        host.pump(6000);
        for (ShadowLog.LogItem i : ShadowLog.getLogs()) {
            if (i.tag.contains("Choreographer") || i.tag.contains("StrictMode")) continue;
            System.out.println("LOG " + i.tag + ": " + i.msg + (i.throwable != null ? " " + i.throwable : ""));
        }
        System.out.println("TOAST " + ShadowToast.getTextOfLatestToast());
        System.out.println("SCREEN " + GameHost.screenTexts());
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            StringBuilder sb = new StringBuilder("THREAD " + e.getKey().getName());
            for (int k = 0; k < Math.min(12, e.getValue().length); k++) sb.append("\n   ").append(e.getValue()[k]);
            if (sb.indexOf("calvira") > 0 || sb.indexOf("dalrevex") > 0) System.out.println(sb);
        }
        host.stop();
    }
}
