/*
 * Carries the decoded CreateAccountError of a failed 2/account/create_account call along with its
 * request id.
 */
package app.auth7;

import api.client.DescriptiveException;
import api.client.UpdateResult;

public final class CreateAccountException
        extends DescriptiveException {

    private static final long serialVersionUID = 0L;

    // 错误的值
    public final CreateAccountError error;

    /**
     * 构造函数
     *
     * @param requestId 请求ID
     * @param uError    消息
     * @param error     错误的值
     */
    public CreateAccountException(String requestId,
                                  UpdateResult uError,
                                  CreateAccountError error) {
        super(requestId, buildMessage(uError, error, "2/account/create_account"));
        // Java requires the super call to come first, so the message is built even when error is
        // null; only after that is NullPointerException thrown.
        if (error == null) {
            throw new NullPointerException("errorValue");
        } else {
            this.error = error;
        }
    }
}
