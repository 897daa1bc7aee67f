// Stand-in for Play Core's OnSuccessListener (Play Core is not served): the in-app update stand-in's
// callers take the update info through it.
package com.google.android.play.core.tasks;

public interface OnSuccessListener<ResultT> {
    void onSuccess(ResultT result);
}
