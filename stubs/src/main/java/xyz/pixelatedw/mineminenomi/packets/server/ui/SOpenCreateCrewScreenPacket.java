// Stand-in for mineminenomi's packet opening the create-crew screen.
package xyz.pixelatedw.mineminenomi.packets.server.ui;

public class SOpenCreateCrewScreenPacket {
}
