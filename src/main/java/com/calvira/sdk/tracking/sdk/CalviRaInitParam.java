package com.calvira.sdk.tracking.sdk;

import java.util.Map;

/**
 * 外部传入的初始化所需参数
 */
public class CalviRaInitParam {

    /**
     * 应用ID
     */
    public String appKey;

    /**
     * 应用密钥
     */
    public String appSecret;

    /**
     * 推广渠道ID
     */
    public String channelId;

    /**
     * 监测链接ID
     */
    public String cyid;


    /**
     * 设备号
     */
    public String oid;

    /**
     * oaid 的值
     */
    public String oaid;

    /**
     * Oaid 的证书文件名
     */
    public String assetFileName;

    /**
     * oaid 的一个配置数值
     */
    public String oaidLibraryString;

    /**
     * 安装参数
     */
    public Map installParams;

    /**
     * 启动参数
     */
    public Map startupParams;

    /**
     * 是否开启反作弊
     */
    public boolean antiCheat;
}
