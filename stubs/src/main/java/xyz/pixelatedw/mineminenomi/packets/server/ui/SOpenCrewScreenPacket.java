// Stand-in for mineminenomi's packet opening the crew screen.
package xyz.pixelatedw.mineminenomi.packets.server.ui;

public class SOpenCrewScreenPacket {
}
