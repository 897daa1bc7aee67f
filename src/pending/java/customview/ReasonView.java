// Placeholder until the issue that owns it: the plainest form that app/menu/ClickHandler compiles against.
package customview;

public class ReasonView {
    public Reason getReason() {
        return null;
    }

    public boolean getChecked() {
        return false;
    }

    public void setChecked(boolean checked) {
    }

    public static final class Reason {
        public int id;
    }
}
