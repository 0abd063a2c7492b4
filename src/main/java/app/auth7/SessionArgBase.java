/*
 * Holds an auth code, a flag, an optional device and a remember-device choice for session
 * arguments; the builder starts with no device and rememberDevice set to true.
 */
package app.auth7;

class SessionArgBase {
   
    protected final String authCode;
    
    protected final boolean flag;
    
    protected final DeviceInfo device;

    protected final boolean rememberDevice;


    public SessionArgBase(String authCode, boolean flag, DeviceInfo device, boolean rememberDevice) {

        // Values are stored as given and none is checked, so authCode may be null here.
        this.authCode = authCode;
        this.flag = flag;
        this.device = device;
        this.rememberDevice = rememberDevice;
    }

    @Override
    public  int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {authCode, flag,  device, rememberDevice});
    }


    
    public static class Builder {
        protected DeviceInfo device;

        protected boolean rememberDevice;

        protected Builder() {
            this.device = null;
            this.rememberDevice = true;
        }


    }

}
