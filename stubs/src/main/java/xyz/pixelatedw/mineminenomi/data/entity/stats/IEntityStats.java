// Stand-in for mineminenomi's entity stats.
package xyz.pixelatedw.mineminenomi.data.entity.stats;

public interface IEntityStats {
    boolean isPirate();
}
