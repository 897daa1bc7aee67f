// Stand-in under the shrunk name the code uses for play-services-tasks' OnCompleteListener
// (onComplete -> c).
package je;

public interface c_2 {
    void c(g_2 task);
}
