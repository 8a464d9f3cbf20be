// Library-only branches and imports cut from LambdaDispatcher.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
			case 0: {
				j_2 source = (j_2) captured;
				km.a_2 builder = (km.a_2) arg;
				Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
				j2_2 typeSerializer = j2_2.a;
				// The trailing 12 is a Kotlin defaults mask (4 | 8), so the annotations and
				// optional-flag arguments take their defaults and the null and false given here
				// are ignored.
				km.a_2.a(
						builder,
						"type",
						j2_2.b,
						null,
						false,
						12
				);
				// Added after "type", so the descriptor lists "type" before "value"; the nested
				// name wraps the result of source.a.y(), e.g. "kotlinx.serialization.Sealed<X>"
				// when it returns "X".
				km.a_2.a(
						builder,
						"value",
						km.j_2.c(
								"kotlinx.serialization.Sealed<" + source.a.y() + ">",
								km.k_2.a_2.a,
								new SerialDescriptor[0],
								new ActionLambda( source, 0 )
						),
						null,
						false,
						12
				);
				builder.b(source.b);
				return Unit.INSTANCE;
			}
			case 1: {
				km.f_2 source = (km.f_2) captured;
				int index = (Integer) arg;
				// The index must be valid in both f and g, or this throws
				// ArrayIndexOutOfBoundsException; a null argument fails on unboxing. Index 0
				// yields f[0] + ": " + g[0].h().
				return source.f[index] + ": " + source.g[index].h();
			}
			case 2: {
				p1_2 source = (p1_2) captured;
				km.a_2 builder = (km.a_2) arg;
				Intrinsics.checkNotNullParameter(builder, "$this$buildSerialDescriptor");
				builder.b(source.b);
				return Unit.INSTANCE;
			}

			case 14: {
				app.handlers.TimedPresenter presenter = (app.handlers.TimedPresenter) captured;
				Long value = (Long) arg;
				presenter.ready = true;
				return Unit.INSTANCE;
			}

