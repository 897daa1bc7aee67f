// Stand-in for the Cardinal 3-D Secure SDK's ValidationResponse (billing gets plain stand-ins): the outcome of a
// challenge, its action code and error text.
package threedsecure;

import java.io.Serializable;

public class ValidationResponse implements Serializable {
    public enum ActionCode { FAILURE, SUCCESS, NOACTION, ERROR_LEGACY, CANCEL, ERROR }

    public ActionCode actionCode = ActionCode.CANCEL;
    public String errorDescription;

    public ActionCode getActionCode() {
        return actionCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
