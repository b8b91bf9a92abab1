/*
 * Acts as a one-argument function reference whose kind, fixed at construction, picks both how the
 * argument is cast and which object in b receives it. Kinds 0 and 1 pass a string to the plugin's
 * receiver-error method, and kinds 4 to 11 all hand a callback to the same C method. Kind 2
 * reports an error to a listener when one exists, kind 3 forwards a Throwable, and kind 12 logs
 * and reports a billing failure. Every other kind value decodes the argument as JSON. Only the
 * JSON branch returns a meaningful value; all others return kotlin.Unit.INSTANCE.
 */
package app.player.events;

import com.obverel.mystiktv.player.ObverelPlayerPlugin;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerActionFunction extends ca.h_2 implements kotlin.jvm.functions.Function1 {
    // selects which bound method this reference forwards to
    public final int kind;

    public PlayerActionFunction(int arity,Object receiver,Class owner,String name,String signature,int flags,int extraFlags,int kind) {
        super(arity, receiver, owner, name, signature, flags, extraFlags);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        int kind = this.kind;
        switch(kind) {
            default: {
                // Decodes the text into d9.d0_2 through its generated serializer; malformed text
                // makes the decode call throw out of invoke.
                String text = (String)arg;
                Intrinsics.checkNotNullParameter(text,"p0");
                ((d9.c0_2)this.b).getClass();
                xa.b_2 json = d9.d0_2.c;
                json.getClass();
                return (d9.d0_2)json.b(text, d9.d0_2.Companion.serializer());
            }
            case 12: {
                a4.k_2 billingResult = (a4.k_2)arg;
                Intrinsics.checkNotNullParameter(billingResult,"p0");
                s8.e_2 owner = (s8.e_2)this.b;
                // The message joins owner.c() and the text built from the billing result with " -
                // ", and the same message goes both to the log and into the reported error.
                String message = owner.c()+" - "+k9.b_2.g0(billingResult);
                u7.c0_2 intent = u7.c0_2.GOOGLE_ERROR;
                j9.e_2 entry = new j9.e_2(intent, message, 8);
                // The intent is always GOOGLE_ERROR, so every call takes the same branch of this
                // switch; which level that is depends on the generated switch map.
                switch (u7.e0_2.$SwitchMap$u7$c0_2[intent.ordinal()]) {
                    case 1:
                    case 5:
                    case 8:
                    case 9: {
                        k7.r0_2 level = k7.r0_2.DEBUG;
                        k7.p0_2 handler = u7.f0_2.a_5;
                        // A message is logged only when the configured level in u7.n_2.a is at or
                        // below the message's level, e.g. DEBUG text is dropped when the setting
                        // is WARN.
                        if (u7.n_2.a.compareTo(level) <= 0) {
                            handler.s(a4.h0_2.r(level, new StringBuilder("[Purchases] - ")), (String)entry.b());
                        }
                        break;
                    }

                    case 2:
                    case 6:
                        {
                            u7.f0_2.a_5.f((String)entry.b(), null);
                            break;
                        }

                    case 3:
                    case 10:
                    case 11:
                    case 13: {
                        k7.r0_2 level = k7.r0_2.WARN;
                        k7.p0_2 handler = u7.f0_2.a_5;
                        if (u7.n_2.a.compareTo(level) <= 0) {
                            handler.e(a4.h0_2.r(level, new StringBuilder("[Purchases] - ")), (String)entry.b());
                        }
                        break;
                    }

                    case 12:
                    case 14: {
                        u7.f0_2.a_5.f((String)entry.b(), null);
                        break;
                    }

                    case 4:
                    case 7: {
                        k7.r0_2 level = k7.r0_2.INFO;
                        k7.p0_2 handler = u7.f0_2.a_5;
                        if (u7.n_2.a.compareTo(level) <= 0) {
                            handler.h(a4.h0_2.r(level, new StringBuilder("[Purchases] - ")), (String)entry.b());
                        }
                        break;
                    }

                    default:
                        break;
                }

                // The error is built from billingResult.a and the message, passed to u7.f0_2.g,
                // and only then delivered to the owner's callback.
                kotlin.jvm.functions.Function1 callback = owner.b;
                k7.d2_2 error = m5.a_2.G(billingResult.a, message);
                u7.f0_2.g(error);
                callback.invoke(error);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)arg;
                Intrinsics.checkNotNullParameter(callback,"p0");
                ((q8.j_2)this.b).C(callback);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)arg;
                Intrinsics.checkNotNullParameter(callback,"p0");
                ((q8.j_2)this.b).C(callback);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)arg;
                Intrinsics.checkNotNullParameter(callback,"p0");
                ((q8.j_2)this.b).C(callback);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)arg;
                Intrinsics.checkNotNullParameter(callback,"p0");
                ((q8.j_2)this.b).C(callback);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)arg;
                Intrinsics.checkNotNullParameter(callback,"p0");
                ((q8.j_2)this.b).C(callback);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)arg;
                Intrinsics.checkNotNullParameter(callback,"p0");
                ((q8.j_2)this.b).C(callback);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)arg;
                Intrinsics.checkNotNullParameter(callback,"p0");
                ((q8.j_2)this.b).C(callback);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1)arg;
                Intrinsics.checkNotNullParameter(callback,"p0");
                ((q8.j_2)this.b).C(callback);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Throwable error = (Throwable)arg;
                ((ma.u0_2)this.b).d(error);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                k7.d2_2 error = (k7.d2_2)arg;
                Intrinsics.checkNotNullParameter(error,"p0");
                // The listener may be absent, in which case the error is dropped without any other
                // effect.
                k7.n2_2 listener = ((m7.k_2)this.b).l();
                if (listener != null) {
                    listener.b(error);
                }

                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                String text = (String)arg;
                Intrinsics.checkNotNullParameter(text,"p0");
                ((ObverelPlayerPlugin)this.b).noterErreurRecepteur(text);
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                String text = (String)arg;
                Intrinsics.checkNotNullParameter(text,"p0");
                ((ObverelPlayerPlugin)this.b).noterErreurRecepteur(text);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
