// Stand-in for Forge's SimpleChannel: messages by class and id; a client-to-server message is
// encoded to bytes, decoded and handled for the player behind the client's connection.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public final String version;
    private final Map<Class<?>, MessageBuilder<?>> byClass = new HashMap<>();
    private final Map<Integer, MessageBuilder<?>> byId = new HashMap<>();

    public SimpleChannel(String version) {
        this.version = version;
    }

    /**
     * The direction is ignored here, while Forge checks it when the message arrives.
     */
    public <M> MessageBuilder<M> messageBuilder(Class<M> type, int id, NetworkDirection direction) {
        return new MessageBuilder<>(type, id);
    }

    /** Fails with a NullPointerException when the client has no connection, as in the game. */
    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        NetworkEvent.Context context = new NetworkEvent.Context(Minecraft.m_91087_().m_91403_().player());
        FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
        MessageBuilder<M> sent = (MessageBuilder<M>) byClass.get(message.getClass());
        buffer.writeByte(sent.id);
        sent.encoder.accept(message, buffer);
        // The message is handled at once on the sender's thread, with no packet crossing a
        // connection as in Forge.
        byId.get((int) buffer.readUnsignedByte()).handle(buffer, context);
    }

    public final class MessageBuilder<M> {
        private final Class<M> type;
        private final int id;
        private BiConsumer<M, FriendlyByteBuf> encoder;
        private Function<FriendlyByteBuf, M> decoder;
        private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

        MessageBuilder(Class<M> type, int id) {
            this.type = type;
            this.id = id;
        }

        public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
            this.encoder = encoder;
            return this;
        }

        public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
            this.decoder = decoder;
            return this;
        }

        public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
            this.consumer = consumer;
            return this;
        }

        public void add() {
            byClass.put(type, this);
            byId.put(id, this);
        }

        void handle(FriendlyByteBuf buffer, NetworkEvent.Context context) {
            consumer.accept(decoder.apply(buffer), () -> context);
        }
    }
}
