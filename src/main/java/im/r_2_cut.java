// Library-only branches and imports cut from r_2.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
import app.lambda.f2_2;


            case 0:
                KClass kClass = (KClass) first;
                List elemKType = (List) second;
                // read for its class initialization only
                f2_2<? extends Object> cache = t_2.a;
                Intrinsics.checkNotNullParameter(kClass, "clazz");
                Intrinsics.checkNotNullParameter(elemKType, "types");
                // checkNotNull below throws NullPointerException if this yields null, so that
                // failure surfaces here and not later.
                List serializers = cm.v_2.B(pm.d_2.a, elemKType, true);
                Intrinsics.checkNotNull(serializers);
                KSerializer serializer = cm.v_2.t(kClass, serializers, new n_2(elemKType, 0));
                // A null serializer is returned as null and is never wrapped.
                if (serializer != null) {
                    return jm.a_2.c(serializer);
                }
                return null;

