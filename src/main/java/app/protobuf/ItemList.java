/*
 * Holds one repeated message field, field 1, as a list of Item, and converts it to and from the
 * protobuf wire format of the bundled protobuf runtime. Parsing runs through the static parser
 * into the stream constructor, which collects items and passes every other tag on for
 * unknownFields; on a parse error the partial message rides on the exception. Builder assembles
 * messages by merging other ItemList instances or parsed input, sharing item lists copy-on-write
 * through a bit in bitField0. Serialized size and the initialized flag are cached in the memoized
 * fields, with -1 meaning not yet computed.
 */
package app.protobuf;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

public final class ItemList extends tk.g_2 implements tk.o_2 {
    /**
     * Shared empty message built in the static block; Builder.mergeFrom compares against it by
     * identity and skips it.
     */
    public static final ItemList defaultInstance;
    /**
     * Every parse, including Builder.mergeFromInput, goes through this parser and so through the
     * stream constructor below.
     */
    public static tk.p_2<ItemList> parser = new tk.b_2() {
        @Override
        public Object a(tk.d_2 input, tk.e_2 extensionRegistry) throws InvalidProtocolBufferException {
            return new ItemList(input, extensionRegistry, null);
        }
    };
    public List<Item> items;
    /**
     * -1 means not yet checked, 1 means initialized and 0 means not; isInitialized only ever
     * stores 1.
     */
    public byte memoizedIsInitialized;
    /**
     * Stays -1 until c() first computes the size and is never reset afterwards, so items and
     * unknownFields must not change once the size is cached.
     */
    public int memoizedSerializedSize;
    public final tk.c_2 unknownFields;

    static {
        defaultInstance = new ItemList();
        defaultInstance.items = Collections.emptyList();
    }

    /**
     * Used by Builder.buildPartial, which assigns items right after this returns; unknown fields
     * come from the builder's c.
     */
    public ItemList(tk.g_2.b_2 builder, da.b_2 marker) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.c;
    }

    public ItemList() {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = tk.c_2.c;
    }

    public ItemList(tk.d_2 input, tk.e_2 extensionRegistry, da.b_2 marker) throws InvalidProtocolBufferException {
        this.memoizedIsInitialized = (byte) -1;
        this.memoizedSerializedSize = -1;
        this.items = Collections.emptyList();
        boolean done = false;
        int mutable_bitField0 = 0;
        // Data for unrecognized tags goes through newInstance into newBuilder and becomes
        // unknownFields in the finally block.
        tk.c_2.b_2 newBuilder = tk.c_2.o();
        CodedOutputStream newInstance = CodedOutputStream.k(newBuilder, 1);
        try {
            while (!done) {
                int tag = input.o();
                if (tag != 0) {
                    // Tag 10: field 1, length-delimited (repeated item)
                    if (tag != 10) {
                        // Tags other than 10 go to input.r with newInstance; a false result stops
                        // parsing, as a tag of 0 does.
                        if (!input.r(tag, newInstance)) {
                            done = true;
                        }
                    } else {
                        // Bit 1 marks that items has been swapped for a private ArrayList; only
                        // the first field-1 entry allocates it, e.g. three entries give one
                        // ArrayList and three adds, and zero entries keep the shared empty list.
                        if ((mutable_bitField0 & 1) != 1) {
                            this.items = new ArrayList<>();
                            mutable_bitField0 |= 1;
                        }
                        this.items.add(input.h(Item.parser, extensionRegistry));
                    }
                } else {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partially parsed message travels in e.c so Builder.mergeFromInput can still
            // merge what was read before the error.
            e.c = this;
            throw e;
        } catch (IOException e2) {
            InvalidProtocolBufferException e1 = new InvalidProtocolBufferException(e2.getMessage());
            e1.c = this;
            throw e1;
        } finally {
            // Runs on success and on failure, so even a partial message carried by an exception
            // gets an unmodifiable item list and its unknown fields.
            if ((mutable_bitField0 & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
            }
            try {
                newInstance.j();
            } catch (IOException e3) {
            } finally {
                // Assigned in an inner finally so unknownFields is set even when newInstance.j()
                // throws.
                this.unknownFields = newBuilder.e();
            }
        }
    }

    @Override
    public final boolean isInitialized() {
        // No field is checked, so once the first call stores 1 every later call returns true from
        // the cache.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public int c() {
        // Sums CodedOutputStream.e(1, item) over all items, adds the unknown-field size and caches
        // the total; e.g. items costing 7 and 5 with 3 unknown bytes give 15.
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < this.items.size(); i++) {
            size2 += CodedOutputStream.e(1, this.items.get(i));
        }
        int unknownFieldsSerializedSize = this.unknownFields.size();
        int size3 = size2 + unknownFieldsSerializedSize;
        this.memoizedSerializedSize = size3;
        return size3;
    }

    @Override
    public void e(CodedOutputStream output) throws IOException {
        // c() runs first so the size cache is filled before output.r writes each item as field 1;
        // unknown fields are written after all items.
        c();
        for (int i = 0; i < this.items.size(); i++) {
            output.r(1, this.items.get(i));
        }
        output.u(this.unknownFields);
    }

    @Override
    public tk.n_2.a_2 b() {
        return newBuilder(this);
    }

    public Builder toBuilder() {
        return newBuilder(this);
    }

    /**
     * Bit 1 of bitField0 means items is an ArrayList owned only by this builder; when it is clear,
     * items may be the empty list or a list shared with a message and is copied before any add.
     */
    public static final class Builder extends tk.g_2.b_2 implements tk.o_2 {
        public int bitField0;
        public List<Item> items = Collections.emptyList();

        @Override
        public tk.a_2.a_3 f_5(tk.d_2 input, tk.e_2 extensionRegistry) throws IOException {
            mergeFromInput(input, extensionRegistry);
            return this;
        }

        @Override
        public tk.g_2.b_2 h(tk.g_2 message) {
            mergeFrom((ItemList) message);
            return this;
        }

        @Override
        public tk.n_2 build() {
            ItemList result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw new UninitializedMessageException();
        }

        public ItemList buildPartial() {
            ItemList result = new ItemList(this, null);
            // Wrapping the list and clearing bit 1 lets result share it: a later mergeFrom that
            // adds items first copies into a new ArrayList instead of changing the built message.
            if ((this.bitField0 & 1) == 1) {
                this.items = Collections.unmodifiableList(this.items);
                this.bitField0 &= -2;
            }
            result.items = this.items;
            return result;
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            Builder builder = new Builder();
            // Copies by building a message from the current state and merging it into a fresh
            // builder; g_6 does the same.
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public tk.g_2.b_2 g_6() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        public Builder mergeFrom(ItemList itemList) {
            if (itemList == ItemList.defaultInstance) {
                return this;
            }
            if (!itemList.items.isEmpty()) {
                // An empty builder adopts the other message's list without copying and clears bit
                // 1, so that shared list is copied before any later add.
                if (this.items.isEmpty()) {
                    this.items = itemList.items;
                    this.bitField0 &= -2;
                } else {
                    // Otherwise copy once into a private ArrayList and append; e.g. 2 held items
                    // merged with 3 give 5, in that order.
                    if ((this.bitField0 & 1) != 1) {
                        this.items = new ArrayList<>(this.items);
                        this.bitField0 |= 1;
                    }
                    this.items.addAll(itemList.items);
                }
            }
            // Unknown fields of the merged message are combined into the builder's c.
            this.c = this.c.f(itemList.unknownFields);
            return this;
        }

        public Builder mergeFromInput(tk.d_2 input, tk.e_2 extensionRegistry) throws IOException {
            ItemList itemList = null;
            ItemList parsedMessage;
            try {
                try {
                    // Parses a whole ItemList first and merges it only after parsing returns.
                    parsedMessage = (ItemList) ((tk.b_2) ItemList.parser).a(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On a parse error the partial message from e.c is kept and merged before
                    // rethrowing; other Throwables leave itemList null, so nothing is merged for
                    // them.
                    itemList = (ItemList) e.c;
                    throw e;
                }
            } catch (Throwable th) {
                // Keep whatever was parsed before the failure
                if (itemList != null) {
                    mergeFrom(itemList);
                }
                throw th;
            }
            if (parsedMessage != null) {
                mergeFrom(parsedMessage);
            }
            return this;
        }

        @Override
        public tk.n_2.a_2 q0(tk.d_2 input, tk.e_2 extensionRegistry) throws IOException {
            mergeFromInput(input, extensionRegistry);
            return this;
        }
    }

    @Override
    public tk.n_2.a_2 d() {
        return new Builder();
    }

    /**
     * A builder preloaded with the prototype's items and unknown fields; b() and toBuilder() both
     * use it.
     */
    public static Builder newBuilder(ItemList prototype) {
        return new Builder().mergeFrom(prototype);
    }
}
