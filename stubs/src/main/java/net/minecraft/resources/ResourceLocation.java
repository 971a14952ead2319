// Stand-in for Minecraft's ResourceLocation: namespace and path.
package net.minecraft.resources;

public record ResourceLocation(String namespace, String path) {
    /** "namespace:path", or a minecraft path. */
    public static ResourceLocation m_135820_(String id) {
        int colon = id.indexOf(':');
        // No character check here, and a leading colon leaves an empty namespace where the real
        // class uses minecraft.
        return colon < 0 ? new ResourceLocation("minecraft", id)
                : new ResourceLocation(id.substring(0, colon), id.substring(colon + 1));
    }

    public String m_135827_() {
        return namespace;
    }

    public String m_135815_() {
        return path;
    }

    public String toString() {
        return namespace + ":" + path;
    }
}
