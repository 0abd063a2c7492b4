/*
 * Holds the fields shared by arguments that carry an authorization code and an optional device,
 * with a builder that fixes the code and leaves the device unset.
 */
package app.auth7;

class AuthCodeArgBase {
    protected final String authCode;
   
    protected final boolean flag;
   
    protected final Long expiresAt;

    protected final DeviceInfo device;

    protected final String deviceName;


    public AuthCodeArgBase(String authCode, boolean flag, Long expiresAt, DeviceInfo device, String deviceName) {
        // authCode is the only field that is checked; expiresAt, device and deviceName may be
        // null.
        if (authCode == null) {
            throw new IllegalArgumentException("Required value for 'authCode' is null");
        }
        this.authCode = authCode;
        this.flag = flag;
        this.expiresAt = expiresAt;
        this.device = device;
        this.deviceName = deviceName;
    }


    @Override
    public  int hashCode() {
        // Arrays.hashCode accepts the null fields and boxes flag, so equal field values give equal
        // hashes.
        return java.util.Arrays.hashCode(new Object[] {authCode, flag, expiresAt, device, deviceName});
    }

    
    public static class Builder {
        protected final String authCode;
       
        protected DeviceInfo device;
       

        protected Builder(String authCode) {
            if (authCode == null) {
                throw new IllegalArgumentException("Required value for 'authCode' is null");
            }
            this.authCode = authCode;
            this.device = null;
        }

        

    }

}
