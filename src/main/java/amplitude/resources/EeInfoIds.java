/*
 * Declares five int ids as final fields that are assigned in the static block instead of at
 * declaration, so they are not compile-time constants and callers read them when the class
 * initializes.
 */
package amplitude.resources;

public final class EeInfoIds {
    public static final int amp_eeInfo_btn_copyDeviceId;
    public static final int amp_eeInfo_btn_copyUserId;
    public static final int amp_eeInfo_iv_close;
    public static final int amp_eeInfo_tv_deviceId;
    public static final int amp_eeInfo_tv_userId;

    static {
        amp_eeInfo_btn_copyDeviceId = 2131361949;
        amp_eeInfo_btn_copyUserId = 2131361950;
        amp_eeInfo_iv_close = 2131361951;
        amp_eeInfo_tv_deviceId = 2131361952;
        amp_eeInfo_tv_userId = 2131361953;
    }
}
