// Stand-in for androidx.cardview's CardViewDelegate (package-private there): a card as its
// implementation sees it.
package cardview;

public interface CardDelegate {
}
