/*
 * Logs in a new account, reports a role through UpDataPlayerData, and expects BackendStandIn to
 * record two role bodies, one from the union layer and one from the channel. The two are told
 * apart by their server field: gameServerId in the union report and serverNum in the channel
 * report, both carrying svrId 3. Both must carry the role id. The union report must also carry the
 * level and the activity's userNo, and the channel report must carry the role name.
 */
package com.garneno.hf.sdk;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The game's role report reaches the union backend and the channel's server. */
@RunWith(RobolectricTestRunner.class)
public class RoleReportJobTest {

    private final GameHost host = new GameHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void roleReachesUnionAndChannel() throws Exception {
        host.offerAccountRegistration();
        MainActivity activity = host.launch();
        assertNotNull(host.loginAsNewAccount());

        activity.UpDataPlayerData("{\"roleLevel\":\"12\",\"roleName\":\"Knight\",\"roleId\":\"r-42\",\"svrId\":\"3\",\"svrName\":\"S3\"}");

        // union: gamersRoleId / gameServerId; channel: gamersRoleId / serverNum
        assertTrue(host.backend.roles().toString(), host.pumpUntil(() -> host.backend.roles().size() == 2, 5000));
        // orElse("") lets a missing report fail the contains checks below, with an empty message,
        // rather than throw.
        String union = host.backend.roles().stream().filter(r -> r.contains("\"gameServerId\":\"3\"")).findFirst().orElse("");
        String channel = host.backend.roles().stream().filter(r -> r.contains("\"serverNum\":\"3\"")).findFirst().orElse("");
        assertTrue(union, union.contains("\"gamersRoleId\":\"r-42\"") && union.contains("\"gamersGrade\":\"12\"")
                && union.contains("\"userNo\":\"" + activity.mLoginUserNo + "\""));
        assertTrue(channel, channel.contains("\"gamersRoleId\":\"r-42\"") && channel.contains("\"gamersRole\":\"Knight\""));
    }
}
