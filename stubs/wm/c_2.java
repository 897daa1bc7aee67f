// Stands in for the library interface the code names as wm.c_2.f_2, which a dispatch class implements
// with none of its own members; the library behind the shrunk name is not known, so it is empty.
package wm;

public interface c_2 {
    interface f_2 {
    }
}
