// Stand-in for Minecraft's FriendlyByteBuf: hands its bytes on to a Netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public FriendlyByteBuf writeByte(int value) {
        source.writeByte(value);
        return this;
    }

    public short readUnsignedByte() {
        return source.readUnsignedByte();
    }

    /** An enum's ordinal: one byte, as a var-int is below 128. */
    public FriendlyByteBuf m_130068_(Enum<?> value) {
        return writeByte(value.ordinal());
    }

    public <T extends Enum<T>> T m_130066_(Class<T> type) {
        return type.getEnumConstants()[readUnsignedByte()];
    }
}
