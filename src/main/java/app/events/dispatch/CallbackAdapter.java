/*
 * Routes callback interfaces to one object, with kind choosing the behaviour and target holding
 * the object it acts on. Each constructor fixes kind: the no-arg form uses 0 with an empty list,
 * the lc_2 form 1, the td_2 form 6, and the general form any given value. a and i branch on kind
 * and cast target, so target's type must fit the branch that kind reaches. zza_3 and the kind 4
 * branch of i share the owner's z field under the owner's lock.
 */
package app.events.dispatch;

import android.content.Context;

import app.auth.rpc.qg;
import app.auth.rpc.td_2;
import app.auth.rpc.we_2;

import com.google.android.gms.common.api.Status;

import d6.h_2;

import java.util.ArrayList;

import r7.w0_2;

import app.core.ai1;
import app.core.db1;
import app.core.dc2;
import app.core.ed0;
import app.core.ex;
import app.core.j81;
import app.core.lc_2;
import app.core.pj0;
import app.core.pq0;
import app.core.qj0;
import app.core.vo0;
import app.core.ww1;

public final class CallbackAdapter implements ww1, pq0, db1, j81, we_2 {
    // Selects which behaviour the shared callbacks follow.
    public final int kind;
    /**
     * Its runtime type must match what the branch for kind casts it to, or that branch throws
     * ClassCastException.
     */
    public final Object target;

    public CallbackAdapter() {
        this.kind = 0;
        this.target = new ArrayList();
    }

    public CallbackAdapter(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void a(Object obj) {
        // Only kind 3 treats target as a Context; every other kind, 0, 1 and 6 included, falls to
        // the default branch and casts target to dc2.
        switch (this.kind) {
            case 3:
                Context context = (Context) this.target;
                ((vo0) obj).c(context);
                return;
            default:
                dc2 data = (dc2) this.target;
                ((ex) obj).p0(data.f);
                return;
        }
    }

    @Override
    public final void i(Object obj) {
        switch (this.kind) {
            case 2:
                String str = (String) obj;
                ed0 view = (ed0) this.target;
                Context context = view.getContext();
                // Builds a w0_2 from the view's context, the a field of the view's m() result and
                // the received string, then runs its b().
                new w0_2(context, view.m().a, str).b();
                return;
            case 4:
                pj0 loaded = (pj0) obj;
                ai1 owner = (ai1) this.target;
                // Holding the owner's lock keeps this swap of z from interleaving with zza_3,
                // which clears z under the same lock.
                synchronized (owner) {
                    pj0 previous = owner.z;
                    // Calls a() on the pj0 being replaced so only the new one stays held; on the
                    // first load previous is null and this step is skipped.
                    if (previous != null) {
                        previous.a();
                    }
                    ai1 current = (ai1) this.target;
                    current.z = loaded;
                    ed0 loadedView = loaded.i;
                    if (loadedView != null) {
                        loadedView.g0(current);
                    }
                    ((ai1) this.target).f.g(new qj0(loaded, (ai1) this.target, ((ai1) this.target).f));
                    // b() runs on the loaded object only after it is stored in z and the qj0 is
                    // handed to f.g.
                    loaded.b();
                }
                return;
            default:
                // Kind 6, set by the td_2 constructor, lands here and passes the a field of the qg
                // to td_2.a.
                qg result = (qg) obj;
                ((td_2) this.target).a(result.a);
                return;
        }
    }

    public CallbackAdapter(lc_2 source) {
        this.kind = 1;
        this.target = source;
    }

    public CallbackAdapter(td_2 callback) {
        this.kind = 6;
        this.target = callback;
    }

    @Override
    public final void r(Throwable th) {
    }

    @Override
    public final void zza_3() {
        synchronized (((ai1) this.target)) {
            ((ai1) this.target).z = null;
        }
    }

    @Override
    public final void o(String str) {
        // Turns the string into a Status with h_2.g and reports it through c, which needs target
        // to be a td_2.
        Status status = h_2.g(str);
        ((td_2) this.target).c(status);
    }
}
