/*
 * Bridges several callback and delegate roles through one class, with kind and two untyped slots,
 * primary and secondary, whose meaning depends on the constructor used. The p30 methods all
 * forward to the delegate chosen by a runtime flag. a replaces the current rz held by an sz under
 * that sz's lock. i either passes two configs to an ed0 or turns a yg response into a call on
 * l8.b_2 with this object as callback. o reports a Status to a td_2 held in primary.
 */
package app.events.dispatch;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import app.auth.rpc.td_2;
import app.auth.rpc.we_2;
import app.auth.rpc.xf_2;
import app.auth.rpc.yg;

import com.google.android.gms.common.api.Status;

import d6.h_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import r7.f1;

import s8.a_2;

import app.core.co;
import app.core.ed0;
import app.core.ek1;
import app.core.gk1;
import app.core.k90;
import app.core.p30;
import app.core.q30;
import app.core.r30;
import app.core.rz;
import app.core.sr;
import app.core.sz;
import app.core.ww1;
import app.core.yy;

public final class WebViewBridge implements k90, ww1, p30, we_2 {
    // Selects which behaviour the shared callbacks follow.
    public final int kind;
    public Object primary;
    public Object secondary;

    /**
     * Every kind except 1 gets a new AtomicReference and t.a_2; kind 1 leaves both slots null.
     */
    public WebViewBridge(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.primary = new AtomicReference();
            this.secondary = new t.a_2();
        }
    }

    /**
     * The first argument goes to secondary and the second to primary, the reverse of the order
     * given.
     */
    public WebViewBridge(Object obj, Object other, int kind) {
        this.kind = kind;
        this.secondary = obj;
        this.primary = other;
    }

    public WebViewBridge(ek1 adConfig, gk1 commonConfig) {
        this.kind = 3;
        this.primary = adConfig;
        this.secondary = commonConfig;
    }

    /**
     * Kind 6 gets a synchronized HashMap so the map can be used from several threads.
     */
    public WebViewBridge(uc.b_2 source) {
        this.kind = 6;
        this.secondary = Collections.synchronizedMap(new HashMap());
        this.primary = source;
    }

    @Override
    public final void a(Object obj) {
        yy result = (yy) obj;
        // Under the sz lock a, g is reset to 0, and an older rz that differs from primary gets i()
        // before primary becomes current; the same rz loaded twice is not marked.
        synchronized (((sz) this.secondary).a) {
            Object holder = this.secondary;
            ((sz) holder).g = 0;
            if (((sz) holder).f != null && ((rz) this.primary) != ((sz) holder).f) {
                f1.a("New JS engine is loaded, marking previous one as destroyable.");
                ((sz) this.secondary).f.i();
            }
            ((sz) this.secondary).f = (rz) this.primary;
        }
    }

    // Uses the primary delegate while the flag is on, otherwise the secondary one.
    public final p30 selectDelegate() {
        // The flag is read on every call, so changing it redirects the next call with no rebuild.
        // Only the kind 4 constructor puts two p30 objects in the slots.
        return (p30) (((Boolean) co.d.c.a(sr.i3)).booleanValue() ? this.primary : this.secondary);
    }

    @Override
    public final void k0(a_2 handle) {
        selectDelegate().k0(handle);
    }

    @Override
    public final a_2 l0(String str, WebView webView, String str2, r30 config, q30 state, String str3) {
        return selectDelegate().l0(str, webView, str2, config, state, str3);
    }

    @Override
    public final void m0(a_2 handle, View view) {
        selectDelegate().m0(handle, view);
    }

    @Override
    public final String n0(Context context) {
        return selectDelegate().n0(context);
    }

    @Override
    public final void o(String str) {
        // Needs primary to hold a td_2, as in the three-argument constructor when a td_2 is given
        // second.
        Status status = h_2.g(str);
        ((td_2) this.primary).c(status);
    }

    @Override
    public final void o0(a_2 handle, View view) {
        selectDelegate().o0(handle, view);
    }

    @Override
    public final a_2 p0(String str, WebView webView, String str2, String str3, r30 config, q30 state, String str4) {
        return selectDelegate().p0(str, webView, str2, str3, config, state, str4);
    }

    @Override
    public final boolean q0(Context context) {
        return selectDelegate().q0(context);
    }

    @Override
    public final void r(Throwable th) {
    }

    @Override
    public final void zze(a_2 handle) {
        selectDelegate().zze(handle);
    }

    public WebViewBridge(p30 first, p30 second) {
        this.kind = 4;
        this.primary = first;
        this.secondary = second;
    }

    @Override
    public final void i(Object obj) {
        // Kind 3 expects primary to be an ek1 and secondary a gk1, as the ek1, gk1 constructor
        // sets them.
        switch (this.kind) {
            case 3:
                ek1 adConfig = (ek1) this.primary;
                ((ed0) obj).o0(adConfig, (gk1) this.secondary);
                return;
            default:
                yg response = (yg) obj;
                // Builds an xf_2 from the response's b, a and c (c boxed as Long) plus the fixed
                // string "Bearer".
                xf_2 token = new xf_2(response.b, response.a, Long.valueOf(response.c), "Bearer");
                // Passes this object as the last argument, so l8.b_2.f can report back through
                // this instance.
                l8.b_2.f((l8.b_2) this.secondary, token, null, response.d, (td_2) this.primary, this);
                return;
        }
    }
}
