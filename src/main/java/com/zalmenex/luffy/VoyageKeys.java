/*
 * Client-side input bridge that turns key presses into VoyageCompat packets for the server.
 * Keyboard and mouse events both go through input(), which sends SELECT, TRANSFORM and CAST on
 * presses and remembers the one key holding a cast, so release() can send RELEASE once. On every
 * client tick, tick() packs the held movement keys into a five-bit mask and sends it as
 * VoyageCompat.Movement. All state is static and shared by the handlers, and it is reset whenever
 * the client's player object changes.
 */
package com.zalmenex.luffy;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = VoyageCompat.ID, value = Dist.CLIENT)
public final class VoyageKeys {
    private static final String CATEGORY = "key.categories.luffy_voyage";

    private static final KeyMapping SELECT = new KeyMapping("key.luffy_voyage.select", 82, CATEGORY);
    private static final KeyMapping TRANSFORM = new KeyMapping("key.luffy_voyage.transform", 78, CATEGORY);
    private static final KeyMapping CAST = new KeyMapping("key.luffy_voyage.cast", 90, CATEGORY);

    /**
     * The exact key that started the current cast, or null when none is held. A non-null value
     * both blocks a second CAST and marks that a RELEASE is owed.
     */
    private static InputConstants.Key casting;
    /**
     * Last mask sent to the server. refresh counts the ticks since that mask was sent without a
     * change.
     */
    private static int movement;
    private static int refresh;
    /**
     * The player the movement state belongs to; tick() compares it by identity to spot a new
     * player.
     */
    private static LocalPlayer movementPlayer;

    private VoyageKeys() {
    }

    @Mod.EventBusSubscriber(modid = VoyageCompat.ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
    public static final class Registration {
        @SubscribeEvent
        public static void register(RegisterKeyMappingsEvent event) {
            event.register(SELECT);
            event.register(TRANSFORM);
            event.register(CAST);
        }
    }

    @SubscribeEvent
    public static void keyboard(InputEvent.Key event) {
        input(InputConstants.m_84827_(event.getKey(), event.getScanCode()), event.getAction());
    }

    @SubscribeEvent
    public static void mouse(InputEvent.MouseButton.Post event) {
        input(InputConstants.Type.MOUSE.m_84895_(event.getButton()), event.getAction());
    }

    private static void input(InputConstants.Key key, int action) {
        Minecraft client = Minecraft.m_91087_();
        // This runs before the gate below, so lifting the cast key still sends RELEASE after a
        // screen has opened. In GLFW terms action 0 is a release and 1 a press, so key repeats (2)
        // return early.
        if (action == 0 && key.equals(casting)) {
            release(client);
        }
        if (action != 1 || client.f_91074_ == null || client.f_91080_ != null
                || client.m_91403_() == null || client.f_91074_.m_20159_()) {
            return;
        }
        if (SELECT.isActiveAndMatches(key)) {
            send(VoyageCompat.Input.SELECT);
        }
        if (TRANSFORM.isActiveAndMatches(key)) {
            send(VoyageCompat.Input.TRANSFORM);
        }
        if (CAST.isActiveAndMatches(key) && casting == null) {
            send(VoyageCompat.Input.CAST);
            casting = key;
        }
    }

    @SubscribeEvent
    public static void tick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) {
            return;
        }
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91074_ != movementPlayer) {
            movementPlayer = client.f_91074_;
            movement = 0;
            refresh = 0;
            release(client);
        }
        boolean ready = client.f_91074_ != null && client.f_91074_.m_6084_() && !client.f_91074_.m_20159_()
                && client.f_91080_ == null && client.m_91302_();
        if (!ready) {
            release(client);
        }
        if (client.f_91074_ == null || client.m_91403_() == null) {
            return;
        }
        // Held movement keys as a bit mask; resent every 10 ticks while any key is held.
        Options controls = client.f_91066_;
        // Bits 1, 2, 4 and 8 become PRESS_W, PRESS_S, PRESS_A and PRESS_D on the server, and 16 is
        // the jump bit. When the client is not ready the mask is forced to 0, so the server sees
        // every key let go.
        int next = ready
                ? (controls.f_92085_.m_90857_() ? 1 : 0) | (controls.f_92087_.m_90857_() ? 2 : 0)
                | (controls.f_92086_.m_90857_() ? 4 : 0) | (controls.f_92088_.m_90857_() ? 8 : 0)
                | (controls.f_92089_.m_90857_() ? 16 : 0)
                : 0;
        // A change is sent at once. An unchanged non-zero mask returns while ++refresh stays below
        // 10: refresh runs from 1 to 9, and the tenth call reaches 10 and resends. An unchanged 0
        // is never resent.
        if (next == movement && (next == 0 || ++refresh < 10)) {
            return;
        }
        movement = next;
        refresh = 0;
        VoyageCompat.CONTROLS.sendToServer(new VoyageCompat.Movement(next));
    }

    private static void release(Minecraft client) {
        if (casting == null) {
            return;
        }
        // RELEASE needs a connection to go out, but casting is cleared either way, so a stale key
        // can't block later casts.
        if (client.m_91403_() != null) {
            send(VoyageCompat.Input.RELEASE);
        }
        casting = null;
    }

    private static void send(VoyageCompat.Input input) {
        VoyageCompat.CONTROLS.sendToServer(input);
    }
}
