/*
 * Holds many ka2 slots created on first use and posts values to them with h. On the main thread h
 * hands the value over directly; from any other thread it queues the value for the main looper.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;

public class at extends ed4 {
    public ka2 B;
    public ka2 C;
    public Executor b;
    public h8 c;
    public j91 d;
    public xs e;
    public lm f;
    public bz g;
    public zs h;
    public zs i;
    public String j;
    public boolean l;
    public boolean m;
    public boolean n;
    public boolean o;
    public boolean p;
    public boolean q;
    public int r;
    public ka2 s;
    public ka2 t;
    public ka2 u;
    public ka2 v;
    public ka2 w;
    public ka2 x;
    public ka2 z;
    public byte k = 0;
    public boolean y = true;
    public int A = 0;

    public static void h(ka2 ka, Object f) {
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            ka.f(f);
        } else {
            int pending;
            synchronized (ka.a) {
                // The value is stored under ka.a, replacing any earlier one not yet dispatched, so
                // several off-thread posts before dispatch deliver only the last value.
                pending = ka.f == ka2.k ? 1 : 0;
                ka.f = f;
            }
            // only schedule a dispatch when none was already waiting
            if (pending != 0) {
                fl executor = fl.Z();
                q7 task = ka.j;
                pk0 delegate = executor.a;
                // The main-looper handler delegate.c is created at most once, checked again under
                // delegate.a so concurrent callers don't both create it.
                if (delegate.c == null) {
                    Object lock;
                    lock = delegate.a;
                    synchronized (lock) {
                        if (delegate.c == null) {
                            delegate.c = pk0.Z(Looper.getMainLooper());
                        }
                    }
                }
                delegate.c.post(task);
            }
        }
    }

    /**
     * e and f create their slot on first use and post a boxed int or boolean through h.
     */
    public final void e(int i) {
        ka2 ka = B;
        if (ka == null) {
            ka = new ka2();
            B = ka;
        }
        h(ka, i);
    }

    public final void f(boolean z) {
        ka2 w = this.w;
        if (w == null) {
            w = new ka2();
            this.w = w;
        }
        h(w, z);
    }

    public final void g() {
        r = d == null ? 0 : 33023;
    }
}
