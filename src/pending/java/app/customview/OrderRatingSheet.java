// Placeholder until the issue that owns it: the plainest form that app/menu/ClickHandler compiles against.
package app.customview;

import java.util.ArrayList;
import java.util.List;

public class OrderRatingSheet {
    public static final int DEFAULT_FLAG = 0;

    public List<Integer> getSelectedReasons() {
        return new ArrayList<>();
    }
}
