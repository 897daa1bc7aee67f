// Stand-in under the shrunk name the code uses for play-services-tasks' OnFailureListener.
package je;

public interface d_2 {
    void onFailure(Exception exception);
}
