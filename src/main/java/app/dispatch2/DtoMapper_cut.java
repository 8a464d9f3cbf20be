// Library-only branches and imports cut from DtoMapper.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
// Case 0 stands again in DtoMapper.java, on ResponseMapper's lookup and kotlinx-serialization's public API.
import app.dispatch2.f_2;
import app.dispatch2.t_2;

import jm.a_2;

import app.lambda.f2_2;
import app.lambda.u1_2;


            case 0: {
                final KClass it = (KClass) p0;
                f2_2<?> typeRef = t_2.a;
                Intrinsics.checkNotNullParameter(it, "it");
                final KSerializer serializerOrNull = DateFormatter.serializerOrNull(it);
                // Serializer lookup order: DateFormatter.serializerOrNull first. Only when that
                // gives null and u1_2.c(it) is true is an f_2 created for the class. Otherwise the
                // result is null.
                final KSerializer serializer = (serializerOrNull == null) ? (u1_2.c(it) ? new f_2<>(it) : null) : serializerOrNull;
                // A null serializer is returned as null without calling a_2.c, so callers must
                // accept a null result.
                return (serializer == null) ? null : a_2.c(serializer);
            }

