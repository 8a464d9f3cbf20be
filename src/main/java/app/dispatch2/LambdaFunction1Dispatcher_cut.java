// Library-only branches and imports cut from LambdaFunction1Dispatcher.java (see README, "Branches left out"),
// kept unchanged as the first commit had them. Not compiled: excluded-sources.txt leaves out **/*_cut.java.
import app.jalletor.callbacks.ComponentPresenter;
import app.jalletor.callbacks.ComponentView;

import app.handlers.SubscriptionHandler;

import app.lambda.GiftState;

import app.purchase.BulkPurchaseCallback;

import kotlinx.serialization.descriptors.SerialDescriptor;

import mainthread.MainThread;

import rx.EventStream;

import rxfunctions.Defaults;

import schedulers.BackgroundSchedulers;


import unit.UnitValue;


            /**
             * Kind 0 fills a serial descriptor builder with two elements, "type" then "value", and
             * then hands the builder the serializer's annotations.
             */
            case 0: {
                GiftSerializer selfAnnotated = (GiftSerializer) target;
                DescriptorBuilder builder = (DescriptorBuilder) arg0;
                // The builder is the receiver of buildSerialDescriptor, so a null one fails here
                // before any element is added.
                Checks.checkParameter(builder, "$this$buildSerialDescriptor");
                GiftState instance = GiftState.INSTANCE;
                DescriptorBuilder.element(builder, "type", GiftState.DESCRIPTOR, null, false, 12);
                // The "value" element is a contextual descriptor named after the base class, so
                // for a base class Gift its name reads kotlinx.serialization.Polymorphic<Gift>.
                DescriptorBuilder.element(builder, "value",
                        DescriptorFactory.buildDefault("kotlinx.serialization.Polymorphic<" + selfAnnotated.baseClass.getSimpleName() + ">", SerialKinds.ContextualKind.INSTANCE,
                        new SerialDescriptor[0], null, 8), null, false, 12);
                // Annotations are set after both elements, so they belong to the whole descriptor.
                builder.setAnnotations(selfAnnotated.annotations);
                return UnitValue.INSTANCE;
            }

                int marker = BookshelfTicketFragment.initMarker;


