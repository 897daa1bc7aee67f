// Stand-in under the shrunk name the code uses for Play Core's OnSuccessListener (Play Core is not
// served): the in-app update stand-in's callers take the update info through it.
package cg;

public interface c_2 {
    void onSuccess(Object result);
}
