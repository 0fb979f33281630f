/*
 * Picks the distribution channel id. A base channel is read from the manifest meta-data key
 * "introduction" and decrypted with an embedded RSA public key. If that yields nothing, a
 * LoginException is thrown before any source is asked. Four sources are then asked in turn, and
 * the first value that passes isValidChannel is returned as read. When none passes, the decrypted
 * base channel is returned.
 */
package com.calvira.sdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hume.readapk.HumeSDK;
import com.kwai.monitor.payload.TurboHelper;
import com.calvira.sdk.ChannelReader;
import com.calvira.sdk.ChannelReaderV2;
import com.calvira.sdk.LoginException;
import com.calvira.sdk.RsaPublicKeyDecryptor;
import com.calvira.sdk.SdkLogger;
import com.calvira.sdk.util.common.FileUtil;
import com.calvira.sdk.util.common.LogUtil;
import com.calvira.sdk.util.common.StringUtils;

/**
 * 优先级有 : 抖音分包->快手分包->腾讯官方->仿腾讯V2->母包
 *
 */
public class ChannelResolver {

    /**
     * 获取分包渠道，母包渠道未配置时抛出异常
     * @param context
     * @return
     * @throws LoginException
     */
    public static String getPackageChannel( final Context context) throws LoginException {
        //用作最后的母包检查，获取不到或者是母包渠道的话，就不认
        String introduction="";
        try {
            // Any exception from reading the meta-data or decrypting is only printed, leaving
            // introduction empty, which the check below turns into a LoginException.
            introduction= RsaPublicKeyDecryptor.decryptWithPublicKey(FileUtil.getMetaByKey(context, "introduction"),"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDV/M3x5ITPak4cTHsgKQiLA/RYeCUIi1mjvb3TE1odStgszjQPl5U76+fRJCcwnicIWrr50U7W4eAtrDycNcIDUgjM/WxJyicfKca/0PZXnjhNNVZlvzvb077GXiKOwtsrDfYt+Q07c/L5SNPagoe4d6Q0eBDm+PJxPD3ULxK77wIDAQAB");
        }catch (Exception e){
            e.printStackTrace();
        }

        if(TextUtils.isEmpty(introduction)){
            throw  new LoginException("母包渠道为空，请先配置");
        }

        String channel;

        // 1.抖音分包获取
        channel = HumeSDK.getChannel(context);
        SdkLogger.getInstance(false).info( "获取到抖音分包渠道："+channel);
        // The value returned is the source's own string, not the trimmed copy isValidChannel
        // checked, so surrounding spaces are kept. The same holds for each source below.
        if (isValidChannel(channel,introduction)) {
            LogUtil.debugM("111111111 抖音分包渠道： " + channel);
            SdkLogger.getInstance(false).info( "抖音分包渠道："+channel);
            return channel;
        }
        // 2.快手小程序分包获取
        channel = TurboHelper.getChannel(context);
        SdkLogger.getInstance(false).info( "获取到快手分包渠道："+channel);
        if (isValidChannel(channel,introduction)) {
            LogUtil.debugM("111111111 快手分包渠道： " + channel);
            SdkLogger.getInstance(false).info( "快手分包渠道："+channel);
            return channel;
        }
        // 3.腾讯官方获取
        channel = ChannelReader.readChannel(context);
        SdkLogger.getInstance(false).info( "获取到腾讯官方分包渠道："+channel);
        if (isValidChannel(channel,introduction)) {
            LogUtil.debugM("111111111 腾讯官方分包渠道： " + channel);
            SdkLogger.getInstance(false).info( "腾讯官方分包渠道："+channel);
            return channel;
        }
        //4.新增 仿腾讯v2方式
        channel = ChannelReaderV2.readChannel(context);
        SdkLogger.getInstance(false).info( "获取到仿腾讯V2分包渠道："+channel);
        if (isValidChannel(channel,introduction)) {
            LogUtil.debugM("111111111 仿腾讯V2分包渠道： " + channel);
            SdkLogger.getInstance(false).info( "仿腾讯V2分包渠道："+channel);
            return channel;
        }

        LogUtil.debugM("111111111 当前无分包渠道，返回母包渠道： " + introduction);
        SdkLogger.getInstance(false).info( "当前无分包渠道，返回母包渠道："+introduction);
        // Returned without the digit and length check applied to the other sources.
        return introduction;
    }


    /**
     * 判断渠道是否合法
     * @param chan
     * @return
     */
    private static boolean isValidChannel(String chan,String introduction) {
        // Valid means non-empty and, after trimming, numeric per StringUtils.isNumeric with 5 to
        // 10 characters. For example, " 12345 " passes as 5 digits, while "1234" and "12345678901"
        // fail on length.
        if (TextUtils.isEmpty(chan)) {
            return false;
        }
        // Logged before trimming or checking, so rejected values also appear in the log.
        SdkLogger.getInstance(true).info( "当前检测的渠道："+chan);
        chan = chan.trim();
        if (!StringUtils.isNumeric(chan)) {
            return false;
        }
        int n = chan.length();
        return (n >= 5 && n <= 10);
    }


}
