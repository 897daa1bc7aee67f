// Stand-in under the shrunk name the code uses for play-services-tasks' Continuation (then -> d).
package je;

public interface a {
    Object d(g_2 task) throws Exception;
}
