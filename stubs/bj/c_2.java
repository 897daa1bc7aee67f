// Stands in for ZXing's Data Matrix Encoder (com.google.zxing.datamatrix.encoder.Encoder), under the
// shrunk name the code uses; ZXing keeps it package-private, so nothing outside can hand on to it.
package bj;

public interface c_2 {
    void a(d_2 context);
}
