// Stands in for the library interface the code names as w5.e_2.a, which a dispatch class implements
// with none of its own members; the library behind the shrunk name is not known, so it is empty.
package w5;

public interface e_2 {
    interface a {
    }
}
