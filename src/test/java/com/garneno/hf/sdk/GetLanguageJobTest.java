/*
 * Sets the default locale list after launch to Canadian French then US English. GetLanguage must
 * then send GetLanguage&fr-CA on GameEvent_temp to BaseSDKInterface, reporting the first entry as
 * language and country.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertEquals;

import android.os.LocaleList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

/** GetLanguage tells the game the user's language and country. */
@RunWith(RobolectricTestRunner.class)
public class GetLanguageJobTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void sendsLanguageAndCountry() throws Exception {
        MainActivity activity = host.launch();
        // Set after launch, so the value must be read when GetLanguage runs; US English second
        // shows that only the first entry is reported.
        LocaleList.setDefault(new LocaleList(Locale.CANADA_FRENCH, Locale.US));

        activity.GetLanguage();

        assertEquals("GetLanguage&fr-CA", GameHost.sent("BaseSDKInterface", "GameEvent_temp"));
    }
}
