/*
 * Stand-in for the Algolia search client (com.algolia:algoliasearch-client-kotlin): not the real SDK;
 * the id of a record; it is (de)serialized as a plain string.
 */
package com.algolia.search.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

@Serializable(ObjectID.Companion::class)
public data class ObjectID(val raw: String) {

    public companion object : KSerializer<ObjectID> {
        override val descriptor: SerialDescriptor =
            PrimitiveSerialDescriptor("com.algolia.search.model.ObjectID", PrimitiveKind.STRING)

        override fun serialize(encoder: Encoder, value: ObjectID): Unit = encoder.encodeString(value.raw)

        override fun deserialize(decoder: Decoder): ObjectID = ObjectID(decoder.decodeString())
    }
}
