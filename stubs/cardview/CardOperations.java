// Stand-in for androidx.cardview's CardViewImpl (package-private there), which the card view
// implementation merged into app.ui.CardHelper implements.
package cardview;

public interface CardOperations {
}
