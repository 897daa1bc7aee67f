// Stands in for the library interface the code names as xf.x_2 (a factory whose e() makes a new
// object); the library behind the shrunk name is not known, so nothing here hands on.
package xf;

public interface x_2 {
    Object e();
}
