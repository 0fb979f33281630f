/*
 * Positional string tables for the lookups in DevicesIDHelper: one array per vendor path plus the
 * system-property keys. Each index is read by position, so reordering an array changes which
 * argument a method receives.
 */
package com.reyun.tracking.oaid;

public class StringConst {
    /**
     * The entries are the package to check, the bind action, the component package, the service
     * class and the interface descriptor, in that order.
     */
    public static String asusArr[] = {"com.asus.msa.SupplementaryDID", "com.asus.msa.action.ACCESS_DID",
            "com.asus.msa.SupplementaryDID", "com.asus.msa.SupplementaryDID.SupplementaryDIDService",
            "com.asus.msa.SupplementaryDID.IDidAidlInterface"};
    /**
     * Index 0 serves as both the installed-package check and the bind target package.
     */
    public static String hwArr[] = {"com.huawei.hwid", "com.uodis.opendevice.OPENIDS_SERVICE",
            "com.uodis.opendevice.aidl.OpenDeviceIdentifierService"};
    public static String zukArr[] = {"com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService",
            "com.zui.deviceidservice.IDeviceidInterface"};
    /**
     * The entries are the package to check, the query URI and the selection argument.
     */
    public static String mzArr[] = {"com.meizu.flyme.openidsdk", "content://com.meizu.flyme.openidsdk/", "oaid"};
    /**
     * The entries are the provider URI, the call method and the result key.
     */
    public static String nubiaArr[] = {"content://cn.nubia.identity/identity", "getOAID", "id"};
    /**
     * Index 0 is both the install check and the component package; index 3 is the descriptor and
     * index 4 the request type sent as a string.
     */
    public static String oppoArr[] = {"com.heytap.openid", "action.com.heytap.openid.OPEN_ID_SERVICE",
            "com.heytap.openid.IdentifyService", "com.heytap.openid.IOpenID", "OUID"};
    public static String sumArr[] = {"com.samsung.android.deviceidservice",
            "com.samsung.android.deviceidservice.DeviceIdService", "com.samsung.android.deviceidservice.IDeviceIdService"};
    /**
     * A single query URI, used with no package check and no selection.
     */
    public static String vivoArr[] = {"content://com.vivo.vms.IdProvider/IdentifierId/OAID"};

    /**
     * The class to instantiate and its method that takes a Context.
     */
    public static String miArr[] = {"com.android.id.impl.IdProviderImpl", "getOAID"};
    public static String zteArr[] = {"com.mdid.msa", "com.mdid.msa.service.MsaIdService",
            "com.bun.msa.action.bindto.service", "com.bun.msa.param.pkgname", "com.bun.lib.MsaIdInterface"};
    public static String googleArr[] = {"com.android.vending",
            "com.google.android.gms.ads.identifier.service.START", "com.google.android.gms",
            "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService"};

    /**
     * Property keys are at 0 and 2 and their compared values at 1 and 3; index 4 is the class read
     * by reflection in getMyProperty.
     */
    public static String systemKey[] = {"ro.build.freeme.label", "FREEMEOS", "ro.ssui.product", "unknown",
            "android.os.SystemProperties"};


}
