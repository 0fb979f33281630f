package com.garneno.hf.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.calvira.sdk.manager.LoginDispatcher;
import com.dalrevex.sdk.util.UnionGame;
import com.garneno.hf.backend.BackendStandIn;
import com.google.gson.JsonObject;
import com.unity3d.player.UnityPlayer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Runs the program as a phone and the Unity game would: the backend stand-in, the manifest's
 * Application, MainActivity through its lifecycle, the main looper between calls, and the player's
 * taps and typing on the dialog on screen.
 */
public class GameHost {

    public final BackendStandIn backend = new BackendStandIn();
    public MainActivity activity;
    /**
     * Kept so relaunch can take the running activity through pause, stop and destroy, and so tests
     * can drive pause and resume themselves.
     */
    public ActivityController<MainActivity> controller;
    /** An SDK page (e.g. the user center) open over the game, or null. */
    public Activity page;
    /**
     * Set only by openStartedPage and destroyed by backToGame.
     */
    private ActivityController<? extends Activity> pageController;

    /** Starts the stand-in and the app; returns once authorization has answered Unity or given up. */
    public MainActivity launch() throws Exception {
        // The message list is static, so anything left from before this launch is dropped.
        UnityPlayer.messages.clear();
        // Android always has a default handler behind the SDK's crash handlers; a plain JVM has none.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> e.printStackTrace());
        UnionGame.setTestUrl(backend.start());
        return relaunch();
    }

    /**
     * The game started again on the same phone: the running MainActivity is destroyed and a new
     * one created (the app's storage stays); returns once authorization has answered or given up.
     * A new process would hold no signed-in user: the SDK keeps it in static fields, which this
     * JVM keeps, so they are emptied here.
     */
    public MainActivity relaunch() {
        if (controller != null) {
            controller.pause().stop().destroy();
            // Both user slots are emptied as a new process would have them; otherwise the new
            // activity would still see the previous login.
            LoginDispatcher.setUserInfo(null);
            LoginDispatcher.setVisitorUserInfo(null);
        }
        UnityPlayer.messages.clear();
        // Robolectric's setup takes the activity through create, start, post-create, resume and
        // visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Waits up to 8 s for Update/InitDone; on timeout the activity is returned anyway, as the
        // javadoc's "given up" allows.
        pumpUntil(() -> sent("Update", "InitDone") != null, 8000);
        return activity;
    }

    public void stop() {
        backend.stop();
    }

    /**
     * Runs the main looper while background requests answer, until the condition holds; the
     * looper's clock moves on as fast as the real one, so delayed posts run too.
     */
    public boolean pumpUntil(BooleanSupplier done, long timeoutMs) {
        // The deadline is measured in wall-clock time because the backend answers on real threads.
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            // Each round advances the looper's clock by 20 ms and runs whatever became due. With a
            // 3000 ms timeout the 20 ms sleeps allow at most 150 rounds, so the looper advances at
            // most 3000 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked right after the looper runs, so a condition met by the posts that just ran
            // ends the wait without another sleep.
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag for the caller and reports the condition as unmet.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        // A last check at the deadline, so a condition met during the final sleep still counts.
        return done.getAsBoolean();
    }

    public void pump(long ms) {
        // A condition that never holds turns the looper for the whole time; pump(200), for
        // example, runs at most ten 20 ms steps.
        pumpUntil(() -> false, ms);
    }

    /** The text of the last UnitySendMessage to this object and method, or null. */
    public static String sent(String object, String method) {
        // Keeps overwriting on every match, so the last message sent to that object and method
        // wins; m[2] carries its text.
        String found = null;
        // Iterates while holding the list's monitor, so writers that also lock the list cannot
        // change it mid-loop.
        synchronized (UnityPlayer.messages) {
            for (String[] m : UnityPlayer.messages) {
                if (m[0].equals(object) && m[1].equals(method)) {
                    found = m[2];
                }
            }
        }
        return found;
    }

    /** Runs the looper until Unity hears this object and method; returns the last text, or null. */
    public String await(String object, String method, long timeoutMs) {
        // A timeout is not reported here; the caller just gets null from sent.
        pumpUntil(() -> sent(object, method) != null, timeoutMs);
        return sent(object, method);
    }

    /**
     * From the login home dialog: registers this new phone number with the SMS code the stand-in
     * sent and the password, as a player would; returns the LoginCallback the game then hears.
     */
    public String registerPhone(String phone, String password) {
        // The waits' results are ignored; if a step never shows up, the next type or click fails
        // through require and lists the screen texts.
        waitFor("btn_next", 3000);
        type("et_account", phone);
        click("btn_next");
        // the stand-in does not know the number: the agreement, then the register page
        waitFor("btn_confirm", 3000);
        click("btn_confirm");
        waitFor("btn_register", 3000);
        click("ttv_get_code");
        pumpUntil(() -> backend.verifyCode(phone) != null, 3000);
        type("et_code", backend.verifyCode(phone));
        type("et_password", password);
        type("et_re_password", password);
        tick("cb_select_agreement");
        // Cleared just before registering, so the await returns this registration's callback and
        // not an earlier login's.
        UnityPlayer.messages.clear();
        click("btn_register");
        return await("BaseSDKInterface", "LoginCallback", 8000);
    }

    /**
     * From the find-password phone check: proves the phone with the SMS code the stand-in sent, sets
     * the new password, then logs in with it on the login dialog; returns the LoginCallback heard.
     */
    public String resetPasswordAndLogin(String phone, String password) {
        waitFor("ttv_get_code", 3000);
        type("et_account", phone);
        click("ttv_get_code");
        pumpUntil(() -> backend.verifyCode(phone) != null, 3000);
        type("et_code", backend.verifyCode(phone));
        // btn_next submits the code; the password page with btn_update_password must follow.
        click("btn_next");
        waitFor("btn_update_password", 3000);
        type("et_password", password);
        type("et_re_password", password);
        click("btn_update_password");

        // After the update the login dialog is expected, and account and password are typed in
        // full rather than relying on anything already filled in.
        waitFor("btn_login", 3000);
        type("et_account", phone);
        type("et_password", password);
        tick("cb_select_agreement");
        // Cleared so the await returns the login with the new password and not an earlier
        // callback.
        UnityPlayer.messages.clear();
        click("btn_login");
        return await("BaseSDKInterface", "LoginCallback", 8000);
    }

    /** The stand-in's account with this login name, phone or e-mail. */
    public JsonObject account(String id) {
        for (JsonObject a : backend.accounts()) {
            if (id.equals(a.get("loginName").getAsString()) || id.equals(a.get("bindMobileNo").getAsString())
                    || id.equals(a.get("bindEmail").getAsString())) {
                return a;
            }
        }
        // Failing with the screen texts shows which dialog the flow stopped on.
        throw new AssertionError("the stand-in holds no account " + id + "; screen " + screenTexts());
    }

    /** Opens the activity the program last asked Android to start, over the game (which pauses). */
    @SuppressWarnings("unchecked")
    public Activity openStartedPage() throws ClassNotFoundException {
        // getNextStartedActivity takes the recorded intent off Robolectric's list, so each started
        // activity can be opened only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("no activity was started; screen " + screenTexts());
        }
        // The game is paused before the page is built, as the activity below a newly started one
        // would be.
        controller.pause();
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        pageController = Robolectric.buildActivity(type, intent).setup();
        page = pageController.get();
        pump(200);
        return page;
    }

    /** The open page has finished: it goes away and the game comes back to the front. */
    public void backToGame() {
        // The page goes through pause, stop and destroy and page becomes null, so find stops
        // searching its window before the game is resumed.
        pageController.pause().stop().destroy();
        page = null;
        controller.resume();
        pump(200);
    }

    /** Taps the entry with this text in a list or grid of the open page. */
    public void clickItem(String text) {
        // Finds the first AdapterView under the page's decor view that holds an item whose
        // String.valueOf equals the text, so adapter items must print as their labels.
        AdapterView<?> list = findList(page.getWindow().getDecorView(), text);
        if (list == null) {
            throw new AssertionError("no entry " + text + " in the page");
        }
        // Every matching position gets an item click, so duplicate labels give several clicks;
        // performItemClick receives a null view.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (text.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
            }
        }
        pump(200);
    }

    private static AdapterView<?> findList(View v, String text) {
        // A view's own adapter is checked before its children, so an outer list holding the text
        // wins; otherwise the first match in depth-first order is returned.
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            Adapter a = ((AdapterView<?>) v).getAdapter();
            for (int i = 0; i < a.getCount(); i++) {
                if (text.equals(String.valueOf(a.getItem(i)))) {
                    return (AdapterView<?>) v;
                }
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdapterView<?> found = findList(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Root views of the dialogs on screen, newest first. */
    public static List<View> dialogRoots() {
        List<View> roots = new ArrayList<>();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // ShadowDialog lists dialogs in the order they were shown; walking it backwards puts the
        // newest first.
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            // Dismissed dialogs and dialogs without a window are skipped.
            if (d.isShowing() && d.getWindow() != null) {
                roots.add(d.getWindow().getDecorView());
            }
        }
        return roots;
    }

    /** The view with this id name in the newest dialog that has one, or null. */
    public View find(String idName) {
        // Id names are resolved in the game activity's package, so dialogs and pages are searched
        // by the same resource ids.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        List<View> roots = dialogRoots();
        // The open page is searched after every dialog, so a dialog over it takes precedence.
        if (page != null) {
            roots.add(page.getWindow().getDecorView());
        }
        for (View root : roots) {
            View v = root.findViewById(id);
            // Only views shown on screen count; a match hidden by its own or a parent's visibility
            // is passed over, and the search moves on to older roots.
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    public boolean waitFor(String idName, long timeoutMs) {
        // Returns false on timeout; most callers ignore that and let require fail on the next
        // step.
        return pumpUntil(() -> find(idName) != null, timeoutMs);
    }

    public void type(String idName, String text) {
        ((TextView) require(idName)).setText(text);
        // A short pump lets anything the text change posts run before the next step.
        pump(50);
    }

    public void click(String idName) {
        require(idName).performClick();
        pump(50);
    }

    /** Ticks the check box (an agreement) if it is not ticked yet. */
    public void tick(String idName) {
        // A click runs the box's click listener as a tap would; an already ticked box is left
        // alone, since a click would untick it.
        if (!((CompoundButton) require(idName)).isChecked()) {
            click(idName);
        }
    }

    private View require(String idName) {
        View v = find(idName);
        if (v == null) {
            throw new AssertionError("no view " + idName + " on screen; texts: " + screenTexts());
        }
        return v;
    }

    /**
     * Logs in as a new plain account, registered through the home dialog's "海外注册" (shown when
     * the served config turns guest login and e-mail registration off, as
     * {@link #offerAccountRegistration()} does before launch), password "abc12345"; returns its
     * login name once the game has its login, else null.
     */
    public String loginAsNewAccount() {
        activity.Login();
        // Returns null when the entry never shows, as happens unless offerAccountRegistration ran
        // before launch.
        if (!waitFor("ll_oversea_login", 5000)) {
            return null;
        }
        click("ll_oversea_login");
        // The login name is read from et_account as the dialog filled it in; only the passwords
        // are typed.
        String loginName = ((TextView) require("et_account")).getText().toString();
        type("et_password", "abc12345");
        type("et_re_password", "abc12345");
        // A plain click toggles the box, so this relies on it starting unticked, unlike tick.
        click("cb_select_agreement");
        click("btn_register");
        // The login name is returned only if a LoginCallback is heard within 8 s.
        return pumpUntil(() -> sent("BaseSDKInterface", "LoginCallback") != null, 8000) ? loginName : null;
    }

    /** Before launch: the served config offers plain-account registration on the home dialog. */
    public void offerAccountRegistration() {
        // Both switches must be set before launch, since the javadoc ties the home dialog's entry
        // to the config as served then.
        backend.setSwitch("visitorLoginStatus", "101");
        backend.setSwitch("emailRegisterStatus", "101");
    }

    /** Every text shown in the dialogs on screen, newest dialog first. */
    public static List<String> screenTexts() {
        // Reads the dialogs only; an open SDK page's texts are not included.
        List<String> texts = new ArrayList<>();
        for (View root : dialogRoots()) {
            collect(root, texts);
        }
        return texts;
    }

    private static void collect(View v, List<String> out) {
        // A hidden view cuts off its whole subtree, so only text a player could read is collected.
        if (!v.isShown()) {
            return;
        }
        // Empty texts are left out, so every entry is visible wording.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
