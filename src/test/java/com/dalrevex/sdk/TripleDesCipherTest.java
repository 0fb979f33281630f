package com.dalrevex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TripleDesCipherTest {

    /** The union protocol: "decrypt" turns JSON into the hex body, "encrypt" turns a reply back. */
    @Test
    public void bodyRoundTripsThroughHexAndAReplyLineBreak() {
        String json = "{\"gamePid\":\"30658\",\"name\":\"安卓\"}";
        String hex = TripleDesCipher.decrypt(json);
        assertNotEquals(json, hex);
        assertEquals(json, TripleDesCipher.encrypt(hex + "\n"));
    }
}
