// Library-only branches and imports cut from DispatchLambda.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
            case 0: {
                // Case 0 builds a sealed class's descriptor: each entry of serialName2Serializer
                // becomes one element, named by its serial name and described by that subclass
                // serializer's descriptor.
                SealedClassSerializer<?> captured = (SealedClassSerializer<?>) captured0;
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) p1;
                for (Object item : captured.serialName2Serializer.entrySet()) {
                    Map.Entry entry = (Map.Entry) item;
                    // Each element gets an empty annotation list and false for optional, so every
                    // subclass entry counts as required.
                    builder.element((String) entry.getKey(), ((KSerializer) entry.getValue()).getDescriptor(),
                            CollectionsKt.emptyList(), false);
                }
                return Unit.INSTANCE;
            }

            case 2: {
                TripleSerializer<?, ?, ?> captured = (TripleSerializer<?, ?, ?>) captured0;
                ClassSerialDescriptorBuilder builder = (ClassSerialDescriptorBuilder) p1;
                // Case 2 adds the triple's elements in fixed order, first, second, third, each
                // described by the serializer of that component.
                builder.element("first", captured.aSerializer.getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("second", captured.bSerializer.getDescriptor(), CollectionsKt.emptyList(), false);
                builder.element("third", captured.cSerializer.getDescriptor(), CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            }

            case 24: {
                TopPageSubMenuViewHolder captured = (TopPageSubMenuViewHolder) captured0;
                TopPageCallback callback = captured.callback;
                // Case 24 passes the sub-menu tap to the holder's callback; a holder with no
                // callback set ignores the tap.
                if (callback != null) {
                    callback.onSubMenuClick();
                }
                return Unit.INSTANCE;
            }

