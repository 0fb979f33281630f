/*
 * Drives the login home dialog through GameHost and checks where each of its links leads. The
 * agreement and privacy links must load the backend's /page/agreement and /page/privacy into the
 * in-app web view, and the help link must show the help page. The customer-service link must start
 * CustomServiceActivity, which loads /page/service. These addresses are the ones BackendStandIn
 * hands out in its service switches, so a change to those switch values must be matched here.
 * After each page the test presses that page's back button and waits for ll_quick_login, so every
 * link is tapped from the home dialog itself.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.calvira.sdk.activity.CustomServiceActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The agreement, privacy, help and customer-service pages open from the login home dialog. */
@RunWith(RobolectricTestRunner.class)
public class HomeLinksTest {

    /**
     * JUnit builds a new instance of the class for each test method, so each test gets its own
     * host.
     */
    private final GameHost host = new GameHost();

    @After
    public void stop() {
        // @After runs whether the test passed or failed, so the host is stopped on every path.
        host.stop();
    }

    @Test
    public void agreementPrivacyHelpAndServiceOpenFromTheHomeDialog() throws Exception {
        // launch returns the MainActivity, and Login is the call that brings up the home dialog
        // whose views are used below.
        host.launch().Login();
        assertTrue(host.waitFor("tv_user_agreement", 5000));

        host.click("tv_user_agreement");
        assertEquals(host.backend.baseUrl() + "/page/agreement", shownUrl());
        host.click("iv_back");
        assertTrue("back to the home dialog", host.waitFor("ll_quick_login", 2000));

        host.pump(2000);   // the home dialog ignores a second tap within 2 s
        host.click("tv_privacy_policy");
        assertEquals(host.backend.baseUrl() + "/page/privacy", shownUrl());
        host.click("iv_back");
        assertTrue("back to the home dialog", host.waitFor("ll_quick_login", 2000));

        host.pump(2000);
        host.click("view_content");
        assertTrue("help page", host.waitFor("power_policy", 2000));
        assertNotNull(host.find("power_agreement"));
        host.click("power_icon_back");
        assertTrue("back to the home dialog", host.waitFor("ll_quick_login", 2000));

        host.pump(2000);
        host.click("ll_customer");
        // The customer-service link starts another activity rather than showing a page here.
        // Robolectric only records started activities and does not run them, so
        // getNextStartedActivity takes that intent off the record.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CustomServiceActivity.class.getName(), open.getComponent().getClassName());
        // Builds the recorded activity by hand with the same intent, since Robolectric never
        // starts it. setup takes it through create and resume, so its web view has been given an
        // address.
        CustomServiceActivity service = Robolectric.buildActivity(CustomServiceActivity.class, open).setup().get();
        // The web view is looked up by its id name through getIdentifier, in the same way the
        // host's helpers name views in this test.
        WebView web = (WebView) service.findViewById(service.getResources().getIdentifier("webView", "id", service.getPackageName()));
        assertEquals(host.backend.baseUrl() + "/page/service", shadowOf(web).getLastLoadedUrl());
    }

    /**
     * Waits for the web view to be on screen, then reads the last address loaded into it from
     * Robolectric's shadow. The shadow records loadUrl calls without fetching anything, so only
     * the address is compared and not the page's content.
     */
    private String shownUrl() {
        assertTrue(host.waitFor("webView", 2000));
        return shadowOf((WebView) host.find("webView")).getLastLoadedUrl();
    }
}
