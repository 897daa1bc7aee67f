// Stands in for the library class the code names as uf.b_2, made by the factory xf.x_2; the
// library behind the shrunk name is not known.
package uf;

public class b_2 {
}
