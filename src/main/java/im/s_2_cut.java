// Library-only branches and imports cut from s_2.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
import app.lambda.f2_2;


            case 0:
                KClass kClass = (KClass) first;
                List elemKType = (List) second;
                // read for its class initialization only
                f2_2<? extends Object> cache = t_2.a;
                Intrinsics.checkNotNullParameter(kClass, "clazz");
                Intrinsics.checkNotNullParameter(elemKType, "types");
                List serializers = cm.v_2.B(pm.d_2.a, elemKType, true);
                Intrinsics.checkNotNull(serializers);
                // Unlike r_2, the result is returned as is, so a null serializer reaches the
                // caller unchanged.
                return cm.v_2.t(kClass, serializers, new o_2(elemKType, 0));

