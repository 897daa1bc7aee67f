// Stand-in for the package-private parts of androidx.cardview (served, but out of reach outside its
// package) that the card view implementation merged into app.ui.CardHelper names: CardView.a is a
// card's delegate: a holds its background, this$0 is the card, a() tells whether the content keeps
// clear of the rounded corners, b(...) takes the shadow padding.
package cardview;

import android.graphics.Rect;

public final class CardView {
    private CardView() {
    }

    public static final class a implements CardDelegate {
        public Object a;
        public final androidx.cardview.widget.CardView this$0;
        public final Rect shadowPadding = new Rect();

        public a(androidx.cardview.widget.CardView card) {
            this$0 = card;
        }

        public boolean a() {
            return this$0.getPreventCornerOverlap();
        }

        public void b(int left, int top, int right, int bottom) {
            shadowPadding.set(left, top, right, bottom);
        }
    }
}
