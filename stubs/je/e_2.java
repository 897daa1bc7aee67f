// Stand-in under the shrunk name the code uses for play-services-tasks' OnSuccessListener.
package je;

public interface e_2 {
    void onSuccess(Object result);
}
