/*
 * Holds an owner and an item and passes them on, cast to the types each interface method needs. b
 * hands the item to the owner's c.K as a TransportContext, and onSuccess calls l1_2.a with the
 * owner as a Context, the item as a List, and the result.
 */
package app.obnedor.callbacks;

import android.content.Context;

import bo.app.l1_2;

import java.util.List;

import nc.j_2;

/**
 * Passes its two captured values on to the owner.
 */
public final class ForwardingCallback implements
    com.google.android.gms.tasks.OnSuccessListener<Object>,
    pc.a.a_2 {

    public final Object owner;
    public final Object item;

    public ForwardingCallback(Object owner, Object item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public Object b() {
        j_2 it = (j_2) this.owner;
        com.google.android.datatransport.runtime.TransportContext entry = (com.google.android.datatransport.runtime.TransportContext) this.item;
        return it.c.K(entry);
    }

    @Override
    public void onSuccess(Object obj) {
        l1_2.a(
                (Context) this.owner,
                (List) this.item,
                (Void) obj);
    }
}
